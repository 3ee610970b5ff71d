/*
 * Carries the suspended state of PlaceRepository.getPlacesInViewport, holding a repository
 * reference in L$0 and a string in L$1 between steps.
 */
package app.places;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaceNameContinuation extends ContinuationImpl {

   public PlaceRepository L$0;
   /**
    * A plain String field; a null value here is distinct from an empty string.
    */
   public String L$1;
   public int label;
   public Object result;
   public final PlaceRepository owner;


   public PlaceNameContinuation(PlaceRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters getPlacesInViewport with this object and returns that call's result or
      // suspension marker.
      return owner.getPlacesInViewport(null, this);
   }
}
