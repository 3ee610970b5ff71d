/*
 * Opens a place's detail by writing its id into the activity's pendingVenueId, then waits for the
 * subtitle every created place carries. Places and reviews are created through the API as the
 * account PlacesRule signed in, so that account owns each place and wrote each review. Tests check
 * the screen, the intents the activity starts and what the BackendRule server recorded.
 */
package app.placedetail

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.network.ApiEndpoint
import app.place.PlacesRule
import com.alperalbayrak.fountainpen.R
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
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A place's detail, opened as a pending venue: info, photos, reviews, report, directions, sign-in prompt. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PlaceDetailTest {
    private val backend = BackendRule()
    private val places = PlacesRule(backend)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(places).around(compose)

    private fun text(id: Int) = compose.activity.getString(id)

    /** A place away from the home map, so only its detail shows its name. */
    private fun newPlace(title: String = "Blue Fountain") = places.createPlace(title, 40.0, 30.0)

    /**
     * Sends CREATE_REVIEW with the given rating and text and blocks until the backend answers.
     */
    private fun review(placeId: String, rating: Int, text: String) =
        runBlocking { places.api.request(ApiEndpoint.CREATE_REVIEW, mapOf("placeId" to placeId, "rating" to rating, "text" to text)) }

    private fun open(placeId: String) {
        compose.activity.pendingVenueId.value = placeId
        compose.waitUntilAtLeastOneExists(hasText("Old town square"), 5000)
        // The subtitle can show before the rest of the detail settles, so the helper also waits
        // for idle.
        compose.waitForIdle()
    }

    private fun scrollTo(text: String) {
        // Finds the vertically scrolling list, which also offers scroll-to-index, and scrolls it
        // to the text. performScrollToNode throws while no item matches, so runCatching turns each
        // try into false until the item exists or five seconds pass.
        compose.waitUntil(5000) {
            runCatching { compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText(text)) }.isSuccess
        }
    }

    @Test
    fun showsThePlaceWithItsReviewsOrNone() {
        val id = newPlace()
        review(id, 4, "Cold clear water")
        open(id)
        // A single review rated 4 shows the average as "4.0".
        compose.onNodeWithText("4.0").assertExists()
        scrollTo("Cold clear water")
        // The review's author is shown by email, here the signed-in account's.
        compose.onNodeWithText(FirebaseAuth.getInstance().currentUser!!.email!!).assertExists()
        open(newPlace("Green Fountain"))
        // A place without reviews shows the no-reviews text.
        scrollTo(text(R.string.place_detail_no_reviews))
    }

    @Test
    fun addsAPhotoToThePlace() {
        open(newPlace())
        compose.onNodeWithText(text(R.string.place_detail_add_photo)).performClick()
        val activity = shadowOf(compose.activity)
        // The add-photo button starts an activity for a result; the shadow delivers RESULT_OK with
        // the file Uri of a newly written JPEG as that result.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(jpeg()))
        // The new photo appears as a clickable item in a horizontally scrolling row.
        compose.waitUntilExactlyOneExists(hasClickAction() and hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)), 5000)
        assertEquals(1, (backend.server.places().single()["photos"] as List<*>).size)
        // One uploaded photo leaves one entry in the place's photos and two stored paths on the
        // server.
        assertEquals(2, backend.server.storedPaths().size)
    }

    @Test
    fun reportsThePlace() {
        open(newPlace())
        compose.onNodeWithText(text(R.string.place_detail_report)).performClick()
        compose.onNodeWithText("Spam").performClick()
        compose.waitUntilExactlyOneExists(hasText(text(R.string.place_detail_report_received)), 5000)
        // Picking the reason labelled "Spam" records a report whose type is "spam".
        assertEquals("spam", backend.server.reports().single()["type"])
    }

    @Test
    fun directionsOpenAMapsApp() {
        open(newPlace())
        compose.onNodeWithText(text(R.string.place_detail_directions)).performClick()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The title's spaces are percent-encoded, so "Blue Fountain" becomes "Blue%20Fountain"; it
        // follows the coordinates 40.0,30.0, which appear twice.
        assertEquals("geo:40.0,30.0?q=40.0,30.0(Blue%20Fountain)", intent.data.toString())
    }

    @Test
    fun asksASignedOutViewerToSignInOnTheThirdView() {
        val id = newPlace()
        // Signing out after creating the place leaves it on the server while the viewer has no
        // account.
        FirebaseAuth.getInstance().signOut()
        open(id)
        open(id)
        compose.onNodeWithText(text(R.string.place_detail_not_now)).assertDoesNotExist()
        open(id)
        // The first two views show no prompt; the third shows it, with its "not now" choice.
        compose.onNodeWithText(text(R.string.place_detail_not_now)).assertExists()
        compose.onNode(hasText(text(R.string.place_detail_sign_in)) and hasClickAction()).performClick()
        // The prompt's sign-in button leads to the auth screen, recognised by its forgot-password
        // link.
        compose.waitUntilAtLeastOneExists(hasText(text(R.string.auth_forgot_password)), 5000)
    }

    @Test
    fun theOwnersEditButtonOpensPlaceEdit() {
        open(newPlace())
        // The top bar's two unlabelled icon buttons: back, then edit.
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).onLast().performClick()
        compose.waitUntilAtLeastOneExists(hasText(text(R.string.place_detail_edit)), 5000)
    }

    @Test
    fun deletesMyReview() {
        val id = newPlace()
        review(id, 3, "Too warm")
        open(id)
        scrollTo(text(R.string.review_delete))
        compose.onNodeWithText(text(R.string.review_delete)).performClick()
        // Deleting asks for confirmation, and OK confirms it.
        compose.onNodeWithText(text(R.string.common_ok)).performClick()
        scrollTo(text(R.string.place_detail_no_reviews))
        assertEquals(emptyList<Any>(), backend.server.reviews())
    }

    @Test
    fun showsTheBackendsRefusalInTheSnackbar() {
        compose.activity.pendingVenueId.value = "gone"
        // "gone" is no place's id, and the backend's refusal message is shown as it stands.
        compose.waitUntilExactlyOneExists(hasText("Unknown place gone"), 5000)
    }

    /**
     * Writes a 40×30 RGB image as a JPEG into the cache directory and returns its file Uri.
     */
    private fun jpeg() = File(compose.activity.cacheDir, "photo.jpg").also {
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }.let { android.net.Uri.fromFile(it) }
}
