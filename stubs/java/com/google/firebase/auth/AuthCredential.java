// Stand-in for Firebase Auth's credential (not served): holds the ID token of a Google account.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
