/*
 * Carries the suspended state of PlaceRepository.getPlace, with a repository reference held in
 * L$0.
 */
package app.places;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {

   public PlaceRepository L$0;
   /**
    * Step index of getPlace; invokeSuspend turns a stored 2 into Integer.MIN_VALUE | 2 before
    * re-entry.
    */
   public int label;
   public Object result;
   public final PlaceRepository owner;


   public StoreContinuation(PlaceRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters getPlace with null as the first argument and this object as the continuation.
      return owner.getPlace(null, this);
   }
}
