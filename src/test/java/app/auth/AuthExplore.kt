package app.auth

import android.os.Looper.getMainLooper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.callevo.obvivik.BackendRule
import com.callevo.obvivik.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthExplore {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun click(label: String) = compose.onNode(hasText(label) and hasClickAction()).performScrollTo().performClick()
    private fun type(label: String, value: String) = compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(value)
    private fun settle() { repeat(5) { shadowOf(getMainLooper()).idle(); compose.waitForIdle(); Thread.sleep(200) } }

    @Test
    fun explore() {
        // A new user on the map presses "Add a place": asked to sign in first.
        compose.onNode(androidx.compose.ui.test.hasContentDescription("Add a place")).performClick(); settle()
        dump("FROM MAP FAB")
        type("Email", "maria@example.com"); type("Password", "hunter22")
        click("Sign in"); settle()
        dump("WRONG ACCOUNT: SNACKBAR")
        compose.onNode(hasClickAction() and androidx.compose.ui.test.hasAnyAncestor(hasSetTextAction() and hasText("Password"))).performClick(); settle()
        dump("PASSWORD SHOWN")
        click("Forgot password?"); settle()
        dump("RESET UNKNOWN")
        compose.mainClock.advanceTimeBy(6000); settle()
        dump("SNACKBAR GONE?")
        click("No account yet? Create one"); settle()
        click("Create account"); settle()
        dump("AFTER CREATE (back on map)")
        println("user: " + com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.email)
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        compose.onNode(hasText("Profile") and isSelectable()).performClick(); settle()
        click("Sign in"); settle()
        type("Email", "maria@example.com"); click("Forgot password?"); settle()
        dump("RESET SENT")
        println("resets: " + com.google.firebase.auth.FirebaseAuth.getInstance().passwordResets)
        org.robolectric.shadows.ShadowServiceManager.setServiceAvailability("credential", false)
        click("Sign in with Google"); settle()
        dump("GOOGLE WITHOUT ACCOUNT")
        stubs.google.GoogleAccountProvider.accounts = listOf(stubs.google.GoogleAccountProvider.Account("maria.g@gmail.com", "Maria G"))
        click("Sign in with Google"); settle()
        dump("GOOGLE SIGNED IN (profile)")
        stubs.google.GoogleAccountProvider.accounts = emptyList()
    }

    private fun dump(title: String) {
        println("==== $title")
        print(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode(), "  ")
    }

    private fun print(node: SemanticsNode, indent: String) {
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "<$it>" }) +
            listOfNotNull(node.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick)?.let { "(click)" })
        val deeper = if (texts.isEmpty()) indent else "$indent  "
        if (texts.isNotEmpty()) println(indent + texts.joinToString(" "))
        node.children.forEach { print(it, deeper) }
    }
}
