/*
 * Uses AddressBook as the Geocoder, so address searches are answered from its two fixed entries.
 * Each test opens the location picker from the map's add button, confirms a location and works on
 * the "New place" form. It checks both the screen and the places held by the BackendRule server.
 */
package app.place2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.place.PlacesRule
import com.callevo.obvivik.BackendRule
import com.callevo.obvivik.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A new place: the location picker with its address search, and the create form. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AddressBook::class])
class PlaceCreateTest {
    private val backend = BackendRule()
    private val places = PlacesRule(backend)
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * PlacesRule signs an account in before the activity starts, so the add button leads to the
     * picker rather than to sign-in.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(places).around(compose)

    private fun openPicker() {
        compose.onNodeWithContentDescription("Add a place").performClick()
        compose.onNodeWithText("Pick location").performClick()
        // The search field's hint shows that the picker is open.
        compose.waitUntilExactlyOneExists(hasText("Search for an address"), 5000)
    }

    /** The picker's last button, the confirm one. */
    private fun confirmPickedLocation() =
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onLast().performClick()

    @Test
    fun searchesAnAddressAndPicksIt() {
        openPicker()
        val search = compose.onNode(hasSetTextAction())
        // "zzz" matches neither address, so the picker reports no results.
        search.performTextReplacement("zzz")
        compose.waitUntilExactlyOneExists(hasText("No results"), 5000)
        // Typing "Ga" clears the no-results message.
        search.performTextReplacement("Ga")
        compose.waitForIdle()
        compose.onNodeWithText("No results").assertDoesNotExist()
        search.performTextReplacement("Galata")
        compose.waitUntilExactlyOneExists(hasText("Galata Bridge"), 5000)
        compose.onAllNodesWithText("Galata Tower").onFirst().performClick()
        confirmPickedLocation()
        // Galata Tower's 41.0256, 28.9742 is shown with five decimals as "41.02560, 28.97420".
        compose.waitUntilExactlyOneExists(hasText("41.02560, 28.97420"), 5000)
    }

    @Test
    fun refusesABlankNameThenCreatesThePlace() {
        openPicker()
        confirmPickedLocation()
        compose.waitUntilExactlyOneExists(hasText("New place"), 5000)
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.waitForIdle()
        // With a blank name, Save keeps the form open and sends nothing, so the server still holds
        // no place.
        compose.onNodeWithText("New place").assertExists()
        assertEquals(0, backend.server.places().size)
        // The form's first text field is the name.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("Corner Fountain")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.waitUntilDoesNotExist(hasText("New place"), 5000)
        // After saving, the form closes and the new place's name is shown.
        compose.waitUntilExactlyOneExists(hasText("Corner Fountain"), 5000)
        assertEquals(listOf("Corner Fountain"), backend.server.places().map { it["title"] })
    }

    @Test
    fun aFailedSaveIsShownInTheSnackbar() {
        openPicker()
        confirmPickedLocation()
        compose.waitUntilExactlyOneExists(hasText("New place"), 5000)
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("Corner Fountain")
        // The server stops only after the form is filled, so only the save request fails.
        backend.server.stop()
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.waitUntilExactlyOneExists(hasText("Connection refused", substring = true), 5000)
        // The form stays open after the failed save.
        compose.onNodeWithText("New place").assertExists()
    }
}
