package app.place

import app.network.ApiEndpoint
import app.network.ApiService
import com.callevo.obvivik.BackendRule
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import stubs.location.LocationServices
import java.util.UUID

/**
 * Before the activity starts: a new account, signed in with the Firebase Auth stand-in. Places are
 * created on the backend replacement as that account. The home map opens at HOME (zoom 12).
 */
class PlacesRule(private val backend: BackendRule) : ExternalResource() {
    val api get() = ApiService(backend.server.baseUrl, FirebaseAuth.getInstance())

    override fun before() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("user-${UUID.randomUUID()}@example.com", "secret1").result
    }

    override fun after() {
        LocationServices.lastKnownLocation = null
    }

    fun createPlace(title: String, lat: Double, lng: Double) = runBlocking {
        api.request(ApiEndpoint.CREATE_PLACE, mapOf("title" to title, "subtitle" to "Old town square", "lat" to lat, "lng" to lng))["placeId"] as String
    }

    companion object {
        const val HOME_LAT = 41.0082
        const val HOME_LNG = 28.9784
    }
}
