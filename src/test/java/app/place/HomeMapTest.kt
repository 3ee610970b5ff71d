/*
 * Checks the home map with the account that PlacesRule signed in. Places are created on the
 * BackendRule server through the API, then each test waits up to five seconds for markers, the
 * list or a place's detail to appear. A place's detail is recognised by its "Write a review" text.
 */
package app.place

import android.Manifest
import android.location.Location
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import app.place.PlacesRule.Companion.HOME_LAT
import app.place.PlacesRule.Companion.HOME_LNG
import com.callevo.obvivik.BackendRule
import com.callevo.obvivik.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.location.LocationServices

/** The home map: the places of the visible area, the list, my location, opening a place. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeMapTest {
    private val backend = BackendRule()
    private val places = PlacesRule(backend)
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Chain order is backend, then places, then compose: the server runs and the account exists
     * before the activity starts.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(places).around(compose)

    private fun createInsideAndFar() {
        // An offset of 0.005 degrees from HOME on each axis falls inside the opening view; 1.0
        // degree on each axis falls outside it.
        places.createPlace("Inside Fountain", HOME_LAT + 0.005, HOME_LNG + 0.005)
        places.createPlace("Far Fountain", HOME_LAT + 1.0, HOME_LNG + 1.0)
    }

    @Test
    fun showsOnlyThePlacesInTheVisibleArea() {
        createInsideAndFar()
        compose.waitUntilExactlyOneExists(hasText("Inside Fountain"), 5000)
        compose.onNodeWithText("Far Fountain").assertDoesNotExist()
    }

    @Test
    fun theListShowsTheSamePlacesAndOpensOne() {
        createInsideAndFar()
        compose.waitUntilExactlyOneExists(hasText("Inside Fountain"), 5000)
        // The list is built from the same visible-area places as the map, so the far place is
        // missing there too.
        compose.onNodeWithContentDescription("Show as list").performClick()
        compose.onNodeWithText("Inside Fountain").performClick()
        compose.onNodeWithText("Far Fountain").assertDoesNotExist()
        compose.waitUntilExactlyOneExists(hasText("Write a review"), 5000)
    }

    @Test
    fun aFailedLoadIsShownInTheSnackbar() {
        // Stopping the server makes the area load fail, and the snackbar shows the connection
        // error's message.
        backend.server.stop()
        compose.waitUntilExactlyOneExists(hasText("Connection refused", substring = true), 5000)
    }

    @Test
    fun zoomedOutTooFarAsksToZoomIn() {
        compose.waitForIdle()
        compose.onRoot().performTouchInput {
            // Both fingers move from 150 pixels beside the centre to 5 pixels beside it. Their
            // span shrinks from 300 to 10 pixels, a thirtyfold zoom-out from the opening view.
            pinch(center - Offset(150f, 0f), center - Offset(5f, 0f), center + Offset(150f, 0f), center + Offset(5f, 0f))
        }
        compose.waitUntilExactlyOneExists(hasText("Zoom in to see places"), 5000)
    }

    @Test
    fun myLocationMovesTheCamera() {
        places.createPlace("Lakeside Fountain", 40.0, 30.0)
        // The point (40, 30) lies far outside the opening view, so the place there shows only
        // after the camera moves to it.
        LocationServices.lastKnownLocation = Location("test").apply { latitude = 40.0; longitude = 30.0 }
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        compose.waitForIdle()
        compose.onNodeWithText("Lakeside Fountain").assertDoesNotExist()
        compose.onNodeWithContentDescription("My location").performClick()
        compose.waitUntilExactlyOneExists(hasText("Lakeside Fountain"), 5000)
    }

    @Test
    fun tappingAMarkerOpensThePlace() {
        createInsideAndFar()
        compose.waitUntilExactlyOneExists(hasText("Inside Fountain"), 5000)
        compose.onNodeWithText("Inside Fountain").performClick()
        compose.waitUntilExactlyOneExists(hasText("Write a review"), 5000)
    }
}
