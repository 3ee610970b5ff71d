/*
 * Calls PlaceRepository directly, with no UI. The first query caches an empty result, then a place
 * is created inside the area. Later queries show whether the cached list or a new fetch answered.
 */
package app.place

import app.maps.ViewportBounds
import app.places.PlaceRepository
import com.callevo.obvivik.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** PlaceRepository's viewport cache: 5 minutes, keyed by bounds rounded to 3 decimals and the whole zoom. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.places"]) // so that its clock is the one ShadowSystemClock advances
class ViewportCacheTest {
    private val backend = BackendRule()
    private val places = PlacesRule(backend)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(places)

    /**
     * Lazy, so the repository is built inside a test, after the rules have run, when places.api
     * can reach the running server.
     */
    private val repository by lazy { PlaceRepository(places.api) }
    private val area = ViewportBounds(40.9, 28.9, 41.1, 29.1, 12.2f)

    private fun titles(bounds: ViewportBounds) = runBlocking { repository.getPlacesInViewport(bounds).map { it.title } }

    @Test
    fun aViewportIsServedFromTheCacheForFiveMinutes() {
        assertEquals(emptyList<String>(), titles(area))
        places.createPlace("New Fountain", 41.0, 29.0)
        // At 5 minutes less 1 ms the cached empty list is still returned; 1 more ms reaches 5
        // minutes and the repository fetches afresh.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5).minusMillis(1))
        assertEquals(emptyList<String>(), titles(area))
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        assertEquals(listOf("New Fountain"), titles(area))
    }

    @Test
    fun nearbyViewportsShareTheCachedPlaces() {
        assertEquals(emptyList<String>(), titles(area))
        places.createPlace("New Fountain", 41.0, 29.0)
        // 40.9004 rounds to 40.900 and 29.0996 to 29.100, and zoom 12.9 keeps the whole zoom 12,
        // so the key matches the first query. Changing to 40.901 or to zoom 13 changes the key.
        assertEquals(emptyList<String>(), titles(area.copy(swLat = 40.9004, neLng = 29.0996, zoom = 12.9f)))
        assertEquals(listOf("New Fountain"), titles(area.copy(swLat = 40.901)))
        assertEquals(listOf("New Fountain"), titles(area.copy(zoom = 13f)))
    }
}
