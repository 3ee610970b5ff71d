/*
 * Creates a place at HOME as the signed-in account and opens its detail from the map marker. It
 * reaches the edit screen through the detail's second label-less button, renames the place and
 * saves. The result is checked both on screen and on the BackendRule server.
 */
package app.place2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.place.PlacesRule
import app.place.PlacesRule.Companion.HOME_LAT
import app.place.PlacesRule.Companion.HOME_LNG
import com.callevo.obvivik.BackendRule
import com.callevo.obvivik.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing my place, from its detail. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PlaceEditTest {
    private val backend = BackendRule()
    private val places = PlacesRule(backend)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(places).around(compose)

    /** Buttons that show only an icon: the detail's back and edit actions. */
    private val iconButtons = SemanticsMatcher("icon button") {
        // A node counts only when its role is Button and it has no Text property at all.
        it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null
    }

    @Test
    fun editsMyPlace() {
        // At HOME the marker is inside the opening view, and the place belongs to the signed-in
        // account.
        places.createPlace("Blue Fountain", HOME_LAT, HOME_LNG)
        compose.waitUntilExactlyOneExists(hasText("Blue Fountain"), 5000)
        compose.onNodeWithText("Blue Fountain").performClick()
        // "Old town square" is the subtitle of every place from PlacesRule.createPlace; seeing it
        // means the detail has loaded.
        compose.waitUntilAtLeastOneExists(hasText("Old town square"), 5000)
        // Index 1 is the second icon button in the tree, after back: the edit action.
        compose.onAllNodes(iconButtons)[1].performClick()
        compose.waitUntilExactlyOneExists(hasText("Edit place"), 5000)
        // Waiting for the loaded subtitle in the form means the title is replaced only after the
        // place's data has filled the fields.
        compose.waitUntilExactlyOneExists(hasText("Old town square"), 5000)
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("Green Fountain")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.waitUntilDoesNotExist(hasText("Edit place"), 5000)
        compose.waitUntilAtLeastOneExists(hasText("Green Fountain"), 5000)
        // The server still holds one place, now under the new title.
        assertEquals(listOf("Green Fountain"), backend.server.places().map { it["title"] })
    }
}
