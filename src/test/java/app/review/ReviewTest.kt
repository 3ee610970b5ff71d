/*
 * Tests reviews on a place's detail screen under Robolectric. Each test creates a place through
 * PlacesRule's api, optionally with a review of mine, and opens the place by setting the
 * activity's pendingVenueId. The gallery picker is answered through Robolectric's shadow activity
 * with small JPEG files written to the cache directory. Results are checked both on screen and in
 * the reviews the backend server stored.
 */
package app.review

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.network.ApiEndpoint
import app.place.PlacesRule
import com.alperalbayrak.fountainpen.R
import com.callevo.obvivik.BackendRule
import com.callevo.obvivik.MainActivity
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

/** Writing and editing reviews of a place, from its detail. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ReviewTest {
    private val backend = BackendRule()
    private val places = PlacesRule(backend)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(places).around(compose)

    /**
     * Texts come from the app's own string resources via the running activity, so the tests follow
     * those strings instead of fixed copies.
     */
    private fun text(id: Int) = compose.activity.getString(id)

    /** Opens a new place, away from the home map, with [review] (rating to text) by me if given. */
    private fun openNewPlace(review: Pair<Int, String>? = null) {
        val id = places.createPlace("Blue Fountain", 40.0, 30.0)
        // The pair gives the rating first and the text second, so 2 to "Too warm" posts a 2-star
        // review with that text.
        review?.let { runBlocking { places.api.request(ApiEndpoint.CREATE_REVIEW, mapOf("placeId" to id, "rating" to it.first, "text" to it.second)) } }
        // Setting pendingVenueId opens that place's detail. The wait below uses "Old town square"
        // as the sign that the detail has shown, and fails after 5000 ms.
        compose.activity.pendingVenueId.value = id
        compose.waitUntilAtLeastOneExists(hasText("Old town square"), 5000)
    }

    /**
     * Retries for up to 10 s. performScrollToNode throws while the list has no node with that
     * text, and runCatching turns that into false, so waitUntil polls again. The matcher picks the
     * vertically scrolling list that supports scrolling to an index.
     */
    private fun scrollTo(text: String) = compose.waitUntil(10000) {
        runCatching { compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText(text)) }.isSuccess
    }

    /** Answers the gallery picker with [count] small JPEG files. */
    private fun pickFromGallery(count: Int) {
        // The add-photo tile is the clickable node whose text contains "/5", the photo counter
        // such as "1/5". It is scrolled into view and tapped to reach the gallery choice.
        compose.onNode(hasText("/5", substring = true) and hasClickAction()).performScrollTo().performClick()
        compose.onNodeWithText(text(R.string.review_photo_gallery)).performClick()
        // Each file is a 40 by 30 RGB image, black since nothing is drawn, written as JPEG under
        // the names photo1.jpg up to photo<count>.jpg.
        val uris = (1..count).map { n ->
            Uri.fromFile(File(compose.activity.cacheDir, "photo$n.jpg").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) })
        }
        val result = Intent().apply {
            // Several picked items travel as ClipData. The first URI starts it and each of the
            // rest is added as an item.
            clipData = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        val activity = shadowOf(compose.activity)
        // Answers the intent the app launched for a result with RESULT_OK and the clip data, as if
        // the user had picked those files.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
        compose.waitForIdle()
    }

    @Test
    fun writesAReviewWithAPhoto() {
        openNewPlace()
        compose.onNodeWithText(text(R.string.place_detail_write_review)).performClick()
        compose.waitUntilExactlyOneExists(hasText(text(R.string.review_submit)), 5000)
        // Submit starts disabled on the empty form. It must be enabled after the rating, the text
        // and the photo are given.
        compose.onNodeWithText(text(R.string.review_submit)).assertIsNotEnabled()
        compose.onNodeWithContentDescription("4/5").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Cold clear water")
        pickFromGallery(1)
        compose.onNodeWithText("1/5").assertExists()
        compose.onNodeWithText(text(R.string.review_submit)).performScrollTo().assertIsEnabled().performClick()
        scrollTo("Cold clear water")
        // single() fails unless the server holds exactly one review. Its rating must be 4 and its
        // photo list must hold the one picked file.
        val review = backend.server.reviews().single()
        assertEquals(4, (review["rating"] as Number).toInt())
        assertEquals(1, (review["photos"] as List<*>).size)
    }

    @Test
    fun editsMyReview() {
        openNewPlace(2 to "Too warm")
        // The list is scrolled to my review's edit action before tapping, since it may lie below
        // the visible part of the detail.
        scrollTo(text(R.string.review_edit))
        compose.onNodeWithText(text(R.string.review_edit)).performClick()
        compose.waitUntilExactlyOneExists(hasText("Too warm") and hasSetTextAction(), 5000)
        compose.onNodeWithContentDescription("5/5").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Cold again")
        compose.onNodeWithText(text(R.string.review_update)).performScrollTo().performClick()
        scrollTo("Cold again")
        // The rating went from 2 to 5 on the server while the review stayed a single one, so
        // editing replaced the review instead of adding another.
        assertEquals(5, (backend.server.reviews().single()["rating"] as Number).toInt())
    }

    @Test
    fun aReviewKeepsFivePhotosAtMost() {
        openNewPlace()
        compose.onNodeWithText(text(R.string.place_detail_write_review)).performClick()
        compose.waitUntilExactlyOneExists(hasText(text(R.string.review_submit)), 5000)
        // Seven files are offered, more than the five the assertions below allow.
        pickFromGallery(7)
        // The add button is gone at five; one removed brings it back at four.
        compose.onNodeWithText("/5", substring = true).assertDoesNotExist()
        // Removing the first of the five photos leaves four, so the counter reads 4/5.
        compose.onAllNodesWithContentDescription(text(R.string.review_delete)).onFirst().performClick()
        compose.onNodeWithText("4/5").assertExists()
    }
}
