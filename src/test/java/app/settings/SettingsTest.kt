/*
 * Tests the settings screen reached from the Profile tab: sign-out behind a confirmation, account
 * deletion when it succeeds and when the server is down, the three links to web pages, and the
 * shown version. Each test expects a signed-in current user at the start. Rows are scrolled into
 * view before tapping. Dialog buttons are matched only inside a dialog, because they share labels
 * with the rows that open them. Outcomes are read from FirebaseAuth's current user, the server's
 * deleted accounts and the intents Robolectric recorded.
 */
package app.settings

import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.place.PlacesRule
import com.callevo.obvivik.BackendRule
import com.callevo.obvivik.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val backend = BackendRule()
    private val places = PlacesRule(backend)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(places).around(compose)

    private fun waitFor(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun row(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /**
     * The confirm button has the same label as its row ("Sign out", "Delete account"). Requiring a
     * dialog ancestor and a click action picks the button, not the row.
     */
    private fun confirm(text: String) = compose.onNode(hasText(text) and hasClickAction() and hasAnyAncestor(isDialog())).performClick()

    @Before
    fun openSettings() {
        compose.onNode(hasText("Profile") and isSelectable()).performClick()
        compose.onNodeWithContentDescription("Settings").performClick()
    }

    @Test
    fun signOutAsksFirst() {
        row("Sign out")
        // Cancel must leave the user signed in. Only the second, confirmed sign-out clears
        // currentUser.
        confirm("Cancel")
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        row("Sign out")
        confirm("Sign out")
        waitFor("You are not signed in")
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun deleteAccountRequestsDeletionAndSignsOut() {
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        row("Delete account")
        compose.onNodeWithText("Your profile and reviews will be deleted. This cannot be undone.").assertExists()
        confirm("Delete account")
        // First waits up to 5000 ms for the server to list this uid as deleted, then for the
        // signed-out message.
        compose.waitUntil(5000) { uid in backend.server.deletedAccounts() }
        waitFor("You are not signed in")
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aFailedDeletionShowsTheErrorAndKeepsMeSignedIn() {
        // With the server stopped, the deletion request fails to connect. The test expects the
        // "Connection refused" text on screen, the user still signed in, and the settings screen
        // still showing "Terms of use".
        backend.server.stop()
        row("Delete account")
        confirm("Delete account")
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Connection refused", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        compose.onNodeWithText("Terms of use").assertExists()
    }

    @Test
    fun linksOpenTheirPages() {
        val app = shadowOf(compose.activity.application)
        for ((label, url) in listOf(
            "Contact" to "https://developer.example/contact.html",
            "Privacy policy" to "https://developer.example/apps/myapp/privacy.html",
            "Terms of use" to "https://developer.example/apps/myapp/terms.html",
        )) {
            row(label)
            // Takes a started intent off Robolectric's record. Each pass opens exactly one page,
            // so it checks the intent its own row started: a VIEW action with that row's URL.
            val intent = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }

    @Test
    fun showsTheAppVersion() {
        compose.onNodeWithText("Version").performScrollTo()
        // After scrolling to Version, "1.2.0" must be on screen.
        compose.onNodeWithText("1.2.0").assertExists()
    }
}
