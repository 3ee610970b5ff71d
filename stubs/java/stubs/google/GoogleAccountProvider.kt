// Stand-in for the device's Google account service (Play services' credential provider, not here):
// a Credential Manager provider, named in the manifest under androidx.credentials.CREDENTIAL_PROVIDER_KEY,
// that answers a GetGoogleIdOption with a Google ID token for the first account in [accounts]. The token
// is an unsigned JWT whose payload carries the account's email and name, as the Firebase Auth stand-in
// reads it. The device has no account until a caller sets [accounts]. The Credential Manager turns to this
// provider only where the platform's credential service is absent: Robolectric's SDK 35 has one that never
// answers, so a test marks it unavailable first (ShadowServiceManager.setServiceAvailability("credential", false)).
package stubs.google

import android.content.Context
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.json.JSONObject

class GoogleAccountProvider(val context: Context) : CredentialProvider {

    /** A Google account signed in on the device. */
    data class Account(val email: String, val name: String)

    companion object {
        /** The device's Google accounts, first one answers; empty until set. */
        @JvmStatic
        @Volatile
        var accounts: List<Account> = emptyList()
    }

    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val account = accounts.firstOrNull()
        if (account == null || request.credentialOptions.none { it is GetGoogleIdOption }) {
            executor.execute { callback.onError(NoCredentialException("No Google account on this device")) }
            return
        }
        val payload = JSONObject().put("email", account.email).put("name", account.name).toString()
        val idToken = listOf("""{"alg":"none"}""", payload).joinToString(".", postfix = ".") {
            Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }
        val credential = GoogleIdTokenCredential.Builder()
            .setId(account.email)
            .setIdToken(idToken)
            .setDisplayName(account.name)
            .build()
        executor.execute { callback.onResult(GetCredentialResponse(credential)) }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException()) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) {
        executor.execute { callback.onResult(null) }
    }
}
