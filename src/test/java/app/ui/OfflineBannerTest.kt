/*
 * Checks that the "You are offline" banner follows the network callbacks the app registered. The
 * banner appears when onLost is delivered and goes again on onAvailable. The callbacks are taken
 * from Robolectric's shadow ConnectivityManager and invoked on the UI thread.
 */
package app.ui

import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.callevo.obvivik.BackendRule
import com.callevo.obvivik.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class OfflineBannerTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun showsTheBannerWhileTheNetworkIsLost() {
        val callbacks = shadowOf(compose.activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        val network = ShadowNetwork.newInstance(1)
        compose.onNodeWithText("You are offline").assertDoesNotExist()
        // Every registered callback gets the event, so the test does not depend on which callback
        // drives the banner.
        compose.runOnUiThread { callbacks.forEach { it.onLost(network) } }
        compose.onNodeWithText("You are offline").assertExists()
        compose.runOnUiThread { callbacks.forEach { it.onAvailable(network) } }
        compose.onNodeWithText("You are offline").assertDoesNotExist()
    }
}
