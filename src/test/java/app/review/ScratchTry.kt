package app.review

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.place.PlacesRule
import com.callevo.obvivik.BackendRule
import com.callevo.obvivik.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

// SCRATCH (not to keep): trying the jobs as a person.
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ScratchTry {
    private val backend = BackendRule()
    private val places = PlacesRule(backend)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(places).around(compose)

    private fun jpeg(f: File) = f.also { ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", it) }
    private fun idle() { Thread.sleep(1500); compose.waitForIdle(); Thread.sleep(500); compose.waitForIdle() }
    private val list get() = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    private fun gallery(n: Int, from: Int) {
        compose.onNode(hasText("/5", substring = true) and hasClickAction()).performScrollTo().performClick()
        compose.onNodeWithText("Choose from gallery").performClick()
        val uris = (from until from + n).map { Uri.fromFile(jpeg(File(compose.activity.cacheDir, "g$it.jpg"))) }
        val a = shadowOf(compose.activity)
        a.receiveResult(a.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply {
            clipData = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        })
        compose.waitForIdle()
    }

    @Test
    fun tryAll() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val id = places.createPlace("Blue Fountain", 40.0, 30.0)
        compose.activity.pendingVenueId.value = id
        idle(); compose.dump("1 detail, new place")
        compose.onNodeWithText("Write a review").performClick(); idle()
        compose.dump("2 review form")
        compose.onNodeWithContentDescription("3/5").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Nice and shady")
        compose.onNode(hasText("/5", substring = true) and hasClickAction()).performScrollTo().performClick(); idle()
        compose.dump("3 photo source sheet")
        compose.onNodeWithText("Take a photo").performClick()
        val a = shadowOf(compose.activity)
        val req = a.nextStartedActivityForResult.intent
        val out = req.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        println("CAMERA intent $req output $out")
        val file = compose.activity.cacheDir.listFiles()!!.filter { it.name.startsWith("review_photo_") }.maxBy { it.lastModified() }
        jpeg(file)
        a.receiveResult(req, Activity.RESULT_OK, null); idle()
        compose.dump("4 after camera")
        gallery(1, 1); idle()
        compose.dump("5 form filled")
        compose.onNodeWithText("Submit").performScrollTo().performClick()
        compose.waitUntil(30000) { compose.onAllNodes(hasText("Submit")).fetchSemanticsNodes().isEmpty() }; idle()
        compose.dump("6 back on the detail")
        println("REVIEWS " + backend.server.reviews())
        list.performScrollToNode(hasText("Edit")); compose.onNodeWithText("Edit").performClick(); idle()
        compose.dump("7 edit form")
        compose.onAllNodesWithContentDescription("Delete").onFirst().performClick(); idle()
        gallery(1, 5); idle()
        compose.dump("8 edit form changed")
        compose.onNodeWithText("Update").performScrollTo().performClick()
        compose.waitUntil(30000) { compose.onAllNodes(hasText("Update")).fetchSemanticsNodes().isEmpty() }; idle()
        compose.dump("9 detail after update")
        println("REVIEWS " + backend.server.reviews())
        // photo viewer: tap a place photo after adding one
        compose.onNodeWithText("Write a review").performClick(); idle()
        compose.onNodeWithContentDescription("2/5").performClick(); idle()
        backend.server.stop()
        compose.onNodeWithText("Submit").performScrollTo().performClick(); idle(); idle()
        compose.dump("10 submit with the backend down")
    }
}
