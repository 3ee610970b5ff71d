/*
 * Each test waits up to 5000 ms for a result of the app's start. The first two wait for the server
 * to hold a profile whose email matches the signed-in user, and a push token equal to
 * FirebaseMessaging's. The third waits for a pending venue's detail screen to show. It then checks
 * that pendingVenueId is null again and that back returns to the Map tab.
 */
package com.callevo.obvivik

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.place.PlacesRule
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A signed-in start: the profile is cached and the push token saved on the backend; a pending venue opens once. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val backend = BackendRule()
    private val places = PlacesRule(backend)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(places).around(compose)

    /**
     * A getter, so it reads the current user when called. The !! fails the test if no one is
     * signed in.
     */
    private val uid get() = FirebaseAuth.getInstance().currentUser!!.uid

    @Test
    fun aStartCachesMyProfile() {
        compose.waitUntil(5000) { backend.server.profile(uid) != null }
        assertEquals(FirebaseAuth.getInstance().currentUser!!.email, backend.server.profile(uid)!!["email"])
    }

    @Test
    fun aSignedInStartSavesThePushToken() {
        compose.waitUntil(5000) { backend.server.fcmToken(uid) != null }
        assertEquals(FirebaseMessaging.getInstance().token.result, backend.server.fcmToken(uid))
    }

    @Test
    fun aPendingVenueOpensItsDetailOnceAndIsCleared() {
        val placeId = places.createPlace("Blue Cafe", 41.0, 29.0)
        // The value is set on the UI thread, after the activity has started.
        compose.runOnUiThread { compose.activity.pendingVenueId.value = placeId }
        compose.waitUntil(5000) { compose.onAllNodesWithText("Write a review").fetchSemanticsNodes().isNotEmpty() }
        // Cleared once the detail opened, so the same venue does not open again. Back then leaves
        // the detail for the Map tab.
        assertNull(compose.activity.pendingVenueId.value)
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.onNode(hasText("Map") and isSelectable()).assertIsSelected()
    }
}
