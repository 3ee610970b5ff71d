/*
 * Carries the suspended state of UserRepository.syncCurrentUser, with two saved references: the
 * repository in L$0 and a Firebase user in L$1.
 */
package app.places;

import com.google.firebase.auth.FirebaseUser;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserContinuation extends ContinuationImpl {

   public UserRepository L$0;
   /**
    * Typed FirebaseUser, so anything stored here must be a user object or null.
    */
   public FirebaseUser L$1;
   public int label;
   public Object result;
   public final UserRepository owner;


   public FetchUserContinuation(UserRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters syncCurrentUser with this object, yielding the final result or the
      // coroutine-suspended marker.
      return owner.syncCurrentUser(this);
   }
}
