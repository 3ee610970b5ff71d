/*
 * Turns FirebaseAuth state changes into sends on a producer channel, keeping a listener registered
 * for as long as the producer stays open.
 */
package app.places

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class AuthStateCollector(
    private val repository: UserRepository,
){
    suspend fun ProducerScope<FirebaseUser?>.collect() {
            val listener = FirebaseAuth.AuthStateListener { firebaseAuth ->
                trySend(firebaseAuth.currentUser)
            }

            repository.auth.addAuthStateListener(listener)

            // Suspends until the channel closes, then unregisters the listener.
            awaitClose {
                repository.auth.removeAuthStateListener(listener)
            }
    }
}
