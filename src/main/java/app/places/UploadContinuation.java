/*
 * Carries the suspended state of PhotoUploader.uploadPhoto, whose six saved slots hold the
 * uploader, a string, three serializable values and a Firebase storage reference. When the
 * coroutine resumes, invokeSuspend records the resumed value, flags the label and calls
 * uploadPhoto again with this object.
 */
package app.places;

import com.google.firebase.storage.StorageReference;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {

   public PhotoUploader L$0;
   public Serializable L$1;
   public String L$2;
   public Serializable L$3;
   public Serializable L$4;
   /**
    * Typed StorageReference, so only a Firebase storage location or null fits here.
    */
   public StorageReference L$5;
   public int label;
   public Object result;
   public final PhotoUploader owner;


   public UploadContinuation(PhotoUploader owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters uploadPhoto with nulls for its three leading arguments and this object as the
      // continuation.
      return owner.uploadPhoto(null, null, null, this);
   }
}
