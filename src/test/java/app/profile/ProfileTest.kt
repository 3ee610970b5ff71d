/*
 * Drives the Profile tab of MainActivity under Robolectric against the backend server. Places and
 * reviews are created directly through PlacesRule's api, and each test checks that the screen
 * picks them up: the user's email, the My places and My reviews lists, refresh by swiping down,
 * and opening a place. Deleting a review is checked both when it succeeds and when the server
 * refuses it. The signed-out state is checked with its sign-in button.
 */
package app.profile

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import app.network.ApiEndpoint
import app.place.PlacesRule
import com.callevo.obvivik.BackendRule
import com.callevo.obvivik.MainActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val backend = BackendRule()
    private val places = PlacesRule(backend)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(places).around(compose)

    /**
     * Bottom-bar tabs are matched as selectable nodes with that label, so plain text nodes with
     * the same words are not picked.
     */
    private fun tab(label: String) = compose.onNode(hasText(label) and isSelectable())

    /**
     * Data arrives from the server asynchronously, so this polls for up to 5000 ms until at least
     * one node has the text. waitUntil throws on timeout, which fails the test.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Posts a 4-star review straight to the API and returns the reviewId field of the reply. The
     * cast fails if the reply has no such string.
     */
    private fun review(placeId: String, text: String) = runBlocking {
        places.api.request(ApiEndpoint.CREATE_REVIEW, mapOf("placeId" to placeId, "rating" to 4, "text" to text))["reviewId"] as String
    }

    @Test
    fun showsMyProfileWithMyPlacesAndReviewsAndRefreshes() {
        review(places.createPlace("Blue Cafe", 41.0, 29.0), "Nice tea")
        tab("Profile").performClick()
        waitFor("Blue Cafe")
        // The first match is used, so the test does not fail if the email shows on more than one
        // node.
        compose.onAllNodesWithText(FirebaseAuth.getInstance().currentUser!!.email!!)[0].assertExists()
        tab("My reviews").performClick()
        waitFor("Nice tea")
        tab("My places").performClick()
        // Green Park is created after the list has loaded, so it can only show up once the
        // swipe-down below makes the list load again.
        places.createPlace("Green Park", 41.1, 29.1)
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown(endY = bottom + 300f) }
        waitFor("Green Park")
    }

    @Test
    fun opensAPlaceFromMyPlaces() {
        places.createPlace("Blue Cafe", 41.0, 29.0)
        tab("Profile").performClick()
        waitFor("Blue Cafe")
        compose.onNodeWithText("Blue Cafe").performClick()
        waitFor("Write a review")
    }

    @Test
    fun deletesMyReviewAfterConfirmation() {
        review(places.createPlace("Blue Cafe", 41.0, 29.0), "Nice tea")
        tab("Profile").performClick()
        tab("My reviews").performClick()
        waitFor("Nice tea")
        compose.onNodeWithText("Delete").performClick()
        compose.onNode(hasText("Delete") and hasAnyAncestor(isDialog())).performClick()
        // Both waits must pass: the server must hold no reviews, and then the review text must be
        // gone from the screen.
        compose.waitUntil(5000) { backend.server.reviews().isEmpty() }
        compose.waitUntil(5000) { compose.onAllNodesWithText("Nice tea").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aFailedDeleteKeepsTheReviewAndShowsTheError() {
        val reviewId = review(places.createPlace("Blue Cafe", 41.0, 29.0), "Nice tea")
        tab("Profile").performClick()
        tab("My reviews").performClick()
        waitFor("Nice tea")
        // Deleting the review on the server first makes the UI's own delete fail. The test then
        // expects the server's "Unknown review <id>" message, and the review text must still be on
        // screen.
        runBlocking { places.api.request(ApiEndpoint.DELETE_REVIEW, mapOf("reviewId" to reviewId)) }
        compose.onNodeWithText("Delete").performClick()
        compose.onNode(hasText("Delete") and hasAnyAncestor(isDialog())).performClick()
        waitFor("Unknown review $reviewId")
        compose.onNodeWithText("Nice tea").assertExists()
    }

    @Test
    fun signedOutShowsTheMessageAndItsSignInButton() {
        FirebaseAuth.getInstance().signOut()
        tab("Profile").performClick()
        waitFor("You are not signed in")
        compose.onNodeWithText("Sign in to see your places and reviews.").assertExists()
        compose.onNodeWithText("Sign in").performClick()
        waitFor("Forgot password?")
        // Tapping Sign in only opens the sign-in screen (its "Forgot password?" text shows). No
        // one is signed in by it.
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }
}
