package app.place2

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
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

/** Editing my place from its detail. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PlaceEditTest {
    private val backend = BackendRule()
    private val places = PlacesRule(backend)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(places).around(compose)

    @Test
    fun editsMyPlace() {
        places.createPlace("Blue Fountain", HOME_LAT, HOME_LNG)
        compose.waitUntilExactlyOneExists(hasText("Blue Fountain"), 5000)
        compose.onNodeWithText("Blue Fountain").performClick()
        compose.waitUntilExactlyOneExists(hasText("Write a review"), 5000)
        printTree()
    }

    private fun printTree() {
        println(compose.onNode(isRoot()).printToString(50))
    }
}
