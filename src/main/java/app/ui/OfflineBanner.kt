/*
 * Shows the banner, animated in and out, whenever the remembered isOnline flag is false. Only the
 * disposable effect receives the flag and can change it.
 */
package app.ui

import android.net.ConnectivityManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * The offline banner (UpdateDialogContent.offlineContent), shown while the network is lost;
 * ActionFunction kind 0 watches the network while this is composed.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OfflineBanner() {
    val connectivityManager = LocalContext.current.getSystemService(ConnectivityManager::class.java)
    // Starts true, so the banner stays hidden until the effect reports otherwise.
    val isOnline = remember { mutableStateOf(true) }
    // The effect is keyed on the manager, so it is disposed and set up again only if that instance
    // changes.
    DisposableEffect(
        connectivityManager,
        ActionFunction(0, connectivityManager, isOnline) as DisposableEffectScope.() -> DisposableEffectResult,
    )
    AnimatedVisibility(visible = !isOnline.value) { UpdateDialogContent.offlineContent(this, currentComposer, 0) }
}
