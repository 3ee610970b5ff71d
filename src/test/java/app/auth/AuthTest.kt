/*
 * Drives MainActivity under Robolectric. Each test reaches the signed-out auth screen, types into
 * its fields and presses its buttons, found by their string resources. It then waits for the
 * screen to close or for a message to show, and checks FirebaseAuth's current user or what the
 * BackendRule server recorded. The Google account list is emptied after each test so that one
 * test's account does not carry into the next.
 */
package app.auth

import android.os.Looper.getMainLooper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.alperalbayrak.fountainpen.R
import com.callevo.obvivik.BackendRule
import com.callevo.obvivik.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import stubs.google.GoogleAccountProvider
import java.util.UUID

/** The auth screen, opened signed out from the Profile tab's sign-in button (or the map's add button). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Backend is the outer rule, so its server is up before the activity launches and stops only
     * after the activity has gone.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private val auth get() = FirebaseAuth.getInstance()

    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * Requiring a click action keeps a title or label with the same text from matching.
     */
    private fun button(id: Int) = compose.onNode(hasText(text(id)) and hasClickAction())

    /** The form scrolls: its lower buttons sit below the fold of Robolectric's small screen. */
    private fun press(id: Int) = button(id).performScrollTo().performClick()

    /**
     * A text field is found by its label, which it exposes as text; the set-text action tells it
     * apart from a plain label.
     */
    private fun field(id: Int) = compose.onNode(hasSetTextAction() and hasText(text(id)))

    /** Waits on the main looper too: the view model's requests resume there. */
    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(5000) { shadowOf(getMainLooper()).idle(); condition() }

    /**
     * fetchSemanticsNodes does not assert, so this returns false instead of failing and can serve
     * as a wait condition.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * The forgot-password link exists only on the auth screen, so its absence means the screen has
     * closed.
     */
    private fun waitForClose() = waitUntil { !shown(text(R.string.auth_forgot_password)) }

    /** An existing email account, signed out. */
    private fun account(): String = "user-${UUID.randomUUID()}@example.com".also {
        // Creating the user also signs it in, so the sign-out that follows leaves the account
        // existing with nobody signed in.
        auth.createUserWithEmailAndPassword(it, "secret1").result
        auth.signOut()
    }

    private fun openFromProfile() {
        // isSelectable picks the selectable Profile tab rather than any other "Profile" text.
        compose.onNode(hasText("Profile") and isSelectable()).performClick()
        button(R.string.auth_sign_in).performClick()
        compose.waitUntilAtLeastOneExists(hasText(text(R.string.auth_forgot_password)), 5000)
    }

    /**
     * performTextInput appends to what a field already holds, so this expects both fields to be
     * empty.
     */
    private fun enter(email: String, password: String) {
        field(R.string.auth_email).performTextInput(email)
        field(R.string.auth_password).performTextInput(password)
    }

    @After
    fun noGoogleAccount() {
        GoogleAccountProvider.accounts = emptyList()
    }

    @Test
    fun signsInWithEmailAndPassword() {
        val email = account()
        openFromProfile()
        enter(email, "secret1")
        press(R.string.auth_sign_in)
        waitForClose()
        assertEquals(email, auth.currentUser?.email)
        // Once the auth screen has closed, the signed-in email appears elsewhere in the app.
        waitUntil { shown(email) }
    }

    @Test
    fun aWrongPasswordShowsItsErrorInTheSnackbar() {
        val email = account()
        openFromProfile()
        enter(email, "wrong-password")
        press(R.string.auth_sign_in)
        waitUntil { shown("The email or password is wrong.") }
        assertNull(auth.currentUser)
        // The button is enabled again after the failed attempt, so the user can retry.
        button(R.string.auth_sign_in).assertIsEnabled()
    }

    @Test
    fun createsAnAccount() {
        openFromProfile()
        press(R.string.auth_no_account)
        enter("new-${UUID.randomUUID()}@example.com", "secret1")
        press(R.string.auth_create_account)
        waitForClose()
        val uid = auth.currentUser!!.uid
        // Creating an account also creates the user's profile on the backend, keyed by the
        // Firebase uid.
        assertNotNull(backend.server.profile(uid))
    }

    @Test
    fun sendsAPasswordResetAndHidesTheLink() {
        val email = account()
        openFromProfile()
        field(R.string.auth_email).performTextInput(email)
        press(R.string.auth_forgot_password)
        waitUntil { shown(text(R.string.auth_reset_email_sent)) }
        compose.onNodeWithText(text(R.string.auth_forgot_password)).assertDoesNotExist()
        // passwordResets records each address a reset was requested for; the last entry is this
        // account's email.
        assertEquals(email, auth.passwordResets.last())
    }

    @Test
    fun aResetForAnUnknownAddressShowsTheErrorAndKeepsTheLink() {
        openFromProfile()
        field(R.string.auth_email).performTextInput("nobody-${UUID.randomUUID()}@example.com")
        press(R.string.auth_forgot_password)
        waitUntil { shown("There is no user record for this email.") }
        // After a failed reset the link stays, unlike after a sent one.
        button(R.string.auth_forgot_password).assertExists()
    }

    @Test
    fun showsAndHidesThePassword() {
        openFromProfile()
        field(R.string.auth_password).performTextInput("secret1")
        // The visibility toggle is the clickable node inside the password field.
        val toggle = compose.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction() and hasText(text(R.string.auth_password))))
        toggle.performClick()
        field(R.string.auth_password).assert(hasText("secret1"))
        toggle.performClick()
        // When masked, the seven characters of "secret1" show as seven bullets.
        field(R.string.auth_password).assert(hasText("•••••••"))
    }

    @Test
    fun signsInWithGoogleFromTheMap() {
        // With the credential service marked unavailable, the Google sign-in ends with the account
        // listed in GoogleAccountProvider as the current user.
        ShadowServiceManager.setServiceAvailability("credential", false)
        GoogleAccountProvider.accounts = listOf(GoogleAccountProvider.Account("ada@gmail.com", "Ada Lovelace"))
        // While signed out, the map's add button opens the auth screen.
        compose.onNodeWithContentDescription("Add a place").performClick()
        press(R.string.auth_sign_in_google)
        waitForClose()
        assertEquals("ada@gmail.com", auth.currentUser?.email)
    }

    @Test
    fun submitStaysOffWhileEmailOrPasswordIsBlank() {
        openFromProfile()
        button(R.string.auth_sign_in).assertIsNotEnabled()
        // Three spaces count as blank, so the button stays off even with an email filled in.
        enter(account(), "   ")
        button(R.string.auth_sign_in).assertIsNotEnabled()
        // The text is replaced, not typed, so the spaces do not end up in front of the password.
        field(R.string.auth_password).performTextReplacement("secret1")
        button(R.string.auth_sign_in).assertIsEnabled()
    }

    @Test
    fun doneOnThePasswordKeyboardSignsIn() {
        val email = account()
        openFromProfile()
        enter(email, "secret1")
        // The Done action on the password keyboard submits the form the same way the sign-in
        // button does.
        field(R.string.auth_password).performImeAction()
        waitForClose()
        assertEquals(email, auth.currentUser?.email)
    }
}
