package app.places

import app.network.ApiEndpoint as NetworkOperation
import app.network.ApiService as NetworkService
import com.callevo.obvivik.data.model.AppUser
import com.callevo.obvivik.data.model.UserStats
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class UserRepository(
    val auth: FirebaseAuth,
    val networkService: NetworkService,
) {
    val userState = MutableStateFlow<AppUser?>(null)
    val user: StateFlow<AppUser?> = userState.asStateFlow()

    val userChannel = callbackFlow<FirebaseUser?> {
        AuthStateCollector(repository = this@UserRepository).apply { collect() }
    }

    suspend fun syncCurrentUser() {
        // Leaves the user state unchanged when nobody is signed in.
        val firebaseUser = auth.currentUser ?: return
        // Any failure but cancellation, in the network call or in the cast of its result, selects
        // the fallback profile below.
        try {
            // The backend creates the user profile and returns its data.
            @Suppress("UNCHECKED_CAST")
            val profile = networkService.request(NetworkOperation.CREATE_USER_PROFILE, emptyMap()) as Map<String, Any?>
            userState.value = toAppUser(firebaseUser.uid, profile)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Falls back to a profile built from the Firebase account.
            userState.value = AppUser(
                id = firebaseUser.uid,
                displayName = firebaseUser.displayName.orEmpty(),
                email = firebaseUser.email.orEmpty(),
                status = "active",
                roles = emptyList(),
                stats = UserStats(placeCount = 0, reviewCount = 0),
            )
        }
    }

    fun isSignedIn(): Boolean = auth.currentUser != null

    /** Fetches this install's push token and saves it on the signed-in user's profile. */
    suspend fun saveFcmToken() {
        saveFcmToken(FirebaseMessaging.getInstance().token.await())
    }

    /** Saves the token in the background; a failure is ignored, the next start saves it again. */
    fun saveFcmToken(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { networkService.send(NetworkOperation.UPDATE_FCM_TOKEN, mapOf("token" to token)) }
        }
    }

    private companion object {
        /**
         * Missing or wrongly typed fields get defaults: "" for the names, "active" for status, an
         * empty list for roles and 0 for the counts.
         */
        fun toAppUser(uid: String, data: Map<String, Any?>): AppUser {
            val stats = data["stats"] as? Map<*, *> ?: emptyMap<Any?, Any?>()
            return AppUser(
                id = uid,
                displayName = data["displayName"] as? String ?: "",
                email = data["email"] as? String ?: "",
                status = data["status"] as? String ?: "active",
                roles = data["roles"] as? List<String> ?: emptyList(),
                stats = UserStats(
                    placeCount = (stats["placeCount"] as? Number)?.toInt() ?: 0,
                    reviewCount = (stats["reviewCount"] as? Number)?.toInt() ?: 0,
                ),
            )
        }
    }
}
