/*
 * On invoke it launches one coroutine in the given scope that runs sign-in as a fixed chain: build
 * the Google ID option, get a credential from Credential Manager, read its ID token, sign in to
 * Firebase, sync the current user through the view model's repository, then set signedIn. Each
 * step suspends until it finishes, and an exception at any step ends the chain there.
 */
package app.auth

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.alperalbayrak.fountainpen.R
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Google sign-in: takes a Google ID token from the Credential Manager and signs in to Firebase
 * with it. A failure on the way shows its message in the snackbar.
 */
class ProviderSignInAction(
    val scope: CoroutineScope,
    val context: Context,
    val viewModel: AuthViewModel,
    val snackbarHostState: SnackbarHostState
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            try {
                // false offers every Google account on the device, not only accounts that have
                // already signed in to this app.
                val option = GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId(context.getString(R.string.default_web_client_id))
                    .build()
                val credential = CredentialManager.create(context)
                    .getCredential(context, GetCredentialRequest(listOf(option))).credential
                val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
                viewModel.firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).await()
                viewModel.authRepository.syncCurrentUser()
                // Set only after the sync returns, so a failing sync leaves signedIn false even
                // though Firebase is already signed in.
                viewModel.state.update { it.copy(signedIn = true) }
            } catch (e: Exception) {
                snackbarHostState.showSnackbar(e.message ?: e.toString())
            }
        }
    }
}
