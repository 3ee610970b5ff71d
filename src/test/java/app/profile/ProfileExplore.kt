package app.profile

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.printToLog
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.isRoot
import app.network.ApiEndpoint
import app.place.PlacesRule
import com.callevo.obvivik.BackendRule
import com.callevo.obvivik.MainActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileExplore {
    private val backend = BackendRule()
    private val places = PlacesRule(backend)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(places).around(compose)

    @Test
    fun explore() {
        places.createPlace("Blue Cafe", 41.0, 29.0)
        val email = FirebaseAuth.getInstance().currentUser!!.email!!
        FirebaseAuth.getInstance().signOut()
        compose.onNode(hasText("Profile") and isSelectable()).performClick()
        compose.onNodeWithText("Sign in").performClick(); compose.waitForIdle()
        compose.onNode(androidx.compose.ui.test.hasSetTextAction() and androidx.compose.ui.test.hasText("Email")).performTextInput(email)
        compose.onNode(androidx.compose.ui.test.hasSetTextAction() and androidx.compose.ui.test.hasText("Password")).performTextInput("secret1")
        println("bounds=" + compose.onNode(hasText("Sign in") and androidx.compose.ui.test.hasClickAction()).fetchSemanticsNode().let { it.boundsInRoot.toString() + " " + it.config })
        compose.onNode(hasText("Sign in") and androidx.compose.ui.test.hasClickAction()).performClick()
        compose.waitForIdle(); Thread.sleep(2000); compose.waitForIdle()
        compose.waitForIdle(); Thread.sleep(3000); compose.waitForIdle()
        println("user=" + FirebaseAuth.getInstance().currentUser?.email)
        dump("AFTER SIGN IN")
        compose.onNode(hasText("Profile") and isSelectable()).performClick()
        compose.waitForIdle(); Thread.sleep(2000); compose.waitForIdle()
        dump("PROFILE")
    }

    private fun dump(title: String) {
        println("==== $title")
        print(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode(), "  ")
    }

    private fun print(node: SemanticsNode, indent: String) {
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "<$it>" })
        val deeper = if (texts.isEmpty()) indent else "$indent  "
        if (texts.isNotEmpty()) println(indent + texts.joinToString(" "))
        node.children.forEach { print(it, deeper) }
    }
}
