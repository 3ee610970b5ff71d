/*
 * Starts the app's main screen: for a signed-in user it saves the push-messaging token, it syncs
 * the current user on an IO coroutine either way, and it shows the Compose UI bound to
 * pendingVenueId.
 */
package com.callevo.obvivik

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateOf
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.places.UserRepository as AuthRepository

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject lateinit var authRepository: AuthRepository

    /**
     * Compose state handed to ComposeUI; it starts null, and any write recomposes whatever reads
     * it.
     */
    val pendingVenueId = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        if (authRepository.isSignedIn()) {
            CoroutineScope(Dispatchers.IO).launch {
                authRepository.saveFcmToken()
            }
            // Only a successful token fetch reaches this listener, so a failed fetch saves nothing
            // here.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                authRepository.saveFcmToken(token)
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            authRepository.syncCurrentUser()
        }

        setContent {
            ComposeUI(pendingVenueId)
        }
    }
}
