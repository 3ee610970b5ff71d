// Stand-in for Firebase Auth (not served): accounts live in memory in this process. It has only the
// members the app calls: create an account, sign in (a wrong password fails), Google credentials,
// password reset (recorded), sign out, the current user with its ID token, and auth-state listeners.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<String> passwordResets = new ArrayList<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Here the account is created and signed in before the method returns, so currentUser has
     * changed already. With the real Firebase Auth, currentUser changes only when the task
     * completes after a server call.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = email.trim().toLowerCase();
        if (!key.contains("@")) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The password must be at least 6 characters."));
        }
        if (accounts.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        Account account = new Account(UUID.randomUUID().toString(), key, password, "");
        accounts.put(key, account);
        return signIn(account);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Account account = accounts.get(email.trim().toLowerCase());
        if (account == null || account.password == null || !account.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The email or password is wrong."));
        }
        return signIn(account);
    }

    /** Google accounts sign in with the ID token that the Google account service issued; new ones are created. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleAuthProvider.Claims claims = GoogleAuthProvider.Claims.parse(credential.idToken);
        if (claims == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed."));
        }
        Account account = accounts.get(claims.email);
        if (account == null) {
            account = new Account(UUID.randomUUID().toString(), claims.email, null, claims.name);
            accounts.put(claims.email, account);
        }
        return signIn(account);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        String key = email.trim().toLowerCase();
        if (!accounts.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record for this email."));
        }
        passwordResets.add(key);
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    /**
     * Here the listener runs at once on the calling thread, both on registration and from
     * notifyListeners. The real Firebase Auth calls it on the main thread.
     */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** The addresses a reset email was sent to, oldest first. */
    public synchronized List<String> getPasswordResets() {
        return new ArrayList<>(passwordResets);
    }

    private Task<AuthResult> signIn(Account account) {
        FirebaseUser user = new FirebaseUser(account.uid, account.email, account.displayName);
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(() -> user);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
    }

    private static final class Account {
        final String uid;
        final String email;
        final String password;
        final String displayName;

        Account(String uid, String email, String password, String displayName) {
            this.uid = uid;
            this.email = email;
            this.password = password;
            this.displayName = displayName;
        }
    }
}
