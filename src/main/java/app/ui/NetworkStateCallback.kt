package app.ui

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.startup.v_2
import p0.x0_2

/**
 * Network callback that either mirrors connectivity into a state holder ([kind] 0)
 * or forwards availability changes to a [v_2] tracker.
 */
class NetworkStateCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ConnectivityManager.NetworkCallback() {

    /**
     * Kind 0 only flips a boolean. Any other kind passes the network itself to the tracker.
     */
    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                (target as x0_2).value = true
            }

            else -> {
                v_2.b(target as v_2, network, true)
            }
        }
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        // Kind 0 follows the capabilities too, so a network that drops its internet capability
        // reads false even without onLost.
        when (kind) {
            0 -> {
                (target as x0_2).value = networkCapabilities.hasCapability(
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
                (target as x0_2).value = false
            }

            else -> {
                v_2.b(target as v_2, network, false)
            }
        }
    }
}
