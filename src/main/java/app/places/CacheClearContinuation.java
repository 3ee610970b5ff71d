/*
 * Carries the suspended state of ReviewRepository.getUserReviews between its steps, with a
 * repository reference held in L$0.
 */
package app.places;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheClearContinuation extends ContinuationImpl {

   public ReviewRepository L$0;
   /**
    * After invokeSuspend sets the sign bit, a stored state of 1 becomes Integer.MIN_VALUE | 1, a
    * negative value whose low bits still read 1.
    */
   public int label;
   public Object result;
   public final ReviewRepository owner;


   public CacheClearContinuation(ReviewRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters getUserReviews with this object, returning its final result or the
      // coroutine-suspended marker.
      return owner.getUserReviews(this);
   }
}
