/*
 * Carries the suspended state of ReviewRepository.createReview, keeping only the label and resumed
 * result, with no saved references.
 */
package app.places;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheContinuation extends ContinuationImpl {

   public int label;
   public Object result;
   public final ReviewRepository owner;


   public CacheContinuation(ReviewRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters createReview with null and zero for the leading arguments and this object as its
      // continuation.
      return owner.createReview(null, 0, null, this);
   }
}
