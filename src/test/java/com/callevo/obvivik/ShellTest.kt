/*
 * Checks the app shell. The app starts with the Map tab selected and the "Add a place" button
 * present. The bottom bar switches to Profile, which shows the not-signed-in text, and system back
 * returns to Map.
 */
package com.callevo.obvivik

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Tabs are matched as selectable nodes with the label, so other text nodes with the same words
     * are not picked.
     */
    private fun tab(label: String) = compose.onNode(hasText(label) and isSelectable())

    @Test
    fun startsOnTheMapWithTheBottomBar() {
        tab("Map").assertIsSelected()
        compose.onNodeWithContentDescription("Add a place").assertExists()
    }

    @Test
    fun bottomBarSwitchesTabsAndBackReturns() {
        tab("Profile").performClick()
        tab("Profile").assertIsSelected()
        compose.onNodeWithText(compose.activity.getString(com.alperalbayrak.fountainpen.R.string.profile_not_signed_in)).assertExists()
        // Back from the Profile tab must return to the Map tab instead of leaving the activity.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        tab("Map").assertIsSelected()
    }
}
