/*
 * Carries the suspended state of PlaceRepository.getUserPlaces, holding a repository reference in
 * L$0 between steps.
 */
package app.places;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {

   public PlaceRepository L$0;
   /**
    * Step index of the suspended method; the sign bit set in invokeSuspend marks a resumed call.
    */
   public int label;
   public Object result;
   public final PlaceRepository owner;


   public DeleteContinuation(PlaceRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters getUserPlaces with this object and returns whatever that call returns.
      return owner.getUserPlaces(this);
   }
}
