/*
 * Carries the suspended state of ReviewRepository.getReviewsForPlace, with a repository reference
 * held in L$0.
 */
package app.places;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheLoadContinuation extends ContinuationImpl {

   public ReviewRepository L$0;
   public int label;
   public Object result;
   public final ReviewRepository owner;


   /**
    * The completion is the calling coroutine's continuation, which the library resumes once
    * getReviewsForPlace finishes.
    */
   public CacheLoadContinuation(ReviewRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters getReviewsForPlace with null as the first argument and this object as the
      // continuation.
      return owner.getReviewsForPlace(null, this);
   }
}
