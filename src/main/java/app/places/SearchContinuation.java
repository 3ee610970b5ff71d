/*
 * Carries the suspended state of PlaceRepository.updatePlace, holding a repository reference in
 * L$0 between steps.
 */
package app.places;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {

   public PlaceRepository L$0;
   public int label;
   public Object result;
   public final PlaceRepository owner;


   /**
    * The completion passed to ContinuationImpl is resumed with updatePlace's outcome once it
    * finishes.
    */
   public SearchContinuation(PlaceRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters updatePlace with nulls for the three leading arguments and this object last.
      return owner.updatePlace(null, null, null, this);
   }
}
