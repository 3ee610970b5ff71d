/*
 * Relays each Firebase authentication state change to a stored callback, passing the current user,
 * which is null when nobody is signed in.
 */
package app.places;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import qa.t_2;
import qa.u_2;

public final class AuthStateForwarder implements FirebaseAuth.AuthStateListener {

   /**
    * The listener casts this field to t_2 before calling it, so any other implementation throws
    * ClassCastException.
    */
   public final u_2 callback;

   public AuthStateForwarder(u_2 callback) {
      this.callback = callback;
   }

   @Override
   public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
      FirebaseUser user = firebaseAuth.getCurrentUser();
      ((t_2) this.callback).i(user);
   }
}
