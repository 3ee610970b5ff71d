/*
 * Checks the data layer against the in-process backend server that BackendRule starts. A place
 * created through PlaceRepository reads back with its title and location, and it is listed among
 * the user's places. A signed-out request fails with an IOException that carries the server's
 * text. PlaceRepository.parsePlace falls back to defaults for absent or wrongly typed fields.
 */
package app.places

import app.network.ApiEndpoint
import app.network.ApiService
import com.callevo.obvivik.BackendRule
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so each use builds a new ApiService from the server's base URL. That URL only
     * exists after the rule's before() has run, which is after this class is constructed.
     */
    private val api get() = ApiService(backend.server.baseUrl, FirebaseAuth.getInstance())

    @Test
    fun aPlaceRoundTripsThroughTheBackend() = runBlocking {
        // A random address each run keeps the sign-up from failing as already in use. Creating the
        // account also signs it in, so the repository's requests below carry a user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1").result
        val places = PlaceRepository(api)
        val id = places.createPlace("Galata Tower", "Bereketzade", 41.0256, 28.9741)

        val place = places.getPlace(id)

        assertEquals("Galata Tower", place.title)
        assertEquals(41.0256, place.location.lat, 1e-9)
        assertEquals(listOf(id), places.getUserPlaces().map { it.id })
    }

    @Test
    fun aRefusedCallThrowsTheServersMessage() {
        FirebaseAuth.getInstance().signOut()
        try {
            runBlocking { api.request(ApiEndpoint.CREATE_PLACE, mapOf("title" to "x", "lat" to 1.0, "lng" to 2.0)) }
            fail("a signed-out create must be refused")
        } catch (e: IOException) {
            // The message must be non-blank and must not start with "HTTP", so the test expects
            // the text from the server's reply rather than a generic status message.
            assertTrue(e.message!!.isNotBlank() && !e.message!!.startsWith("HTTP"))
        }
    }

    @Test
    fun missingOrMistypedFieldsParseToDefaults() {
        // Title 7 is an Int, lat 3 is an Int and averageRating "high" is a String. Per the
        // assertions, 3 is widened to 3.0, the mistyped title and rating become "" and 0.0, and
        // the absent lng and photos become 0.0 and an empty list.
        val place = PlaceRepository.parsePlace(
            mapOf("id" to "p1", "title" to 7, "location" to mapOf("lat" to 3), "stats" to mapOf("averageRating" to "high"))
        )
        assertEquals("", place.title)
        assertEquals(3.0, place.location.lat, 0.0)
        assertEquals(0.0, place.location.lng, 0.0)
        assertEquals(0.0, place.stats.averageRating, 0.0)
        assertEquals(emptyList<Any>(), place.photos)
    }
}
