/*
 * Carries the suspended state of PhotoUploader.compressOriginal, keeping only the label and the
 * resumed result.
 */
package app.places;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPlacesContinuation extends ContinuationImpl {

   public int label;
   public Object result;
   public final PhotoUploader owner;


   public LoadPlacesContinuation(PhotoUploader owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Records the value the awaited step resumed with, where the re-entered method can read it
      // from this object.
      this.result = $result;
      // Sign bit marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters compressOriginal with null as the first argument and this object as the
      // continuation.
      return owner.compressOriginal(null, this);
   }
}
