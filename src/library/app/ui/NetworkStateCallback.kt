// Library-copy branches of class NetworkStateCallback (WorkManager's network state tracker), moved unchanged out of the build; the app branch stays in the class itself.
package app.ui

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.startup.v_2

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
            else -> {
                super.onCapabilitiesChanged(network, networkCapabilities)
            }
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            else -> {
                v_2.b(target as v_2, network, false)
            }
        }
    }
}
