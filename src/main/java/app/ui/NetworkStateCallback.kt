/*
 * Mirrors network availability into a MutableState held in target when kind is 0: onAvailable
 * writes true, onLost writes false, and a capability change writes whether internet is present.
 * Any other kind throws from onAvailable and onLost but defers to the base class on capability
 * changes.
 */
package app.ui

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState

/**
 * Network callback that mirrors connectivity into a state holder ([kind] 0); the library's
 * tracker kinds are in the twin file under src/library.
 */
class NetworkStateCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                (target as MutableState<Any?>).value = true
            }

            else -> {
                throw IllegalStateException("Unknown kind: $kind")
            }
        }
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        // A network that stays up but loses the internet capability sets the state to false
        // without any onLost call.
        when (kind) {
            0 -> {
                (target as MutableState<Any?>).value = networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET,
                )
            }

            else -> {
                super.onCapabilitiesChanged(network, networkCapabilities)
            }
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                (target as MutableState<Any?>).value = false
            }

            else -> {
                throw IllegalStateException("Unknown kind: $kind")
            }
        }
    }
}
