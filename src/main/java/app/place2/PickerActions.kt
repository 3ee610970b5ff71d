package app.place2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import stubs.maps.CameraPositionState

/** The picker's my-location button: with the location permission the camera goes to the last location, else it asks for it. */
class MyLocationAction(
    private val context: Context,
    private val cameraState: CameraPositionState,
    private val scope: CoroutineScope,
    private val permissionLauncher: ActivityResultLauncher<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ComposeCallback.setLocationPermission(context, cameraState, scope)(true)
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
}

/** The picker's confirm button (kind 6): the camera's target goes to onLocationPicked as latitude and longitude. */
class IndexedAction(private val kind: Int, private val cameraState: CameraPositionState, private val onLocationPicked: (Any?, Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        val target = cameraState.position.target
        onLocationPicked(target.latitude, target.longitude)
    }
}

/**
 * The address search of the picker, started by searchPlaces (kind 1): after 500 ms without a newer
 * query, Android's Geocoder looks the query up; results gets what it found, showResults whether
 * there is any, noResults whether there is none. The completion argument is always null.
 */
class PlaceSearchTask(
    private val context: Context,
    private val query: String,
    private val results: MutableState<Any?>,
    private val showResults: MutableState<Any?>,
    private val noResults: MutableState<Any?>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        val found = geocode().map { address ->
            SearchResult(
                title = address.featureName ?: address.getAddressLine(0) ?: query,
                subtitle = address.getAddressLine(0) ?: "",
                lat = address.latitude,
                lng = address.longitude,
            )
        }
        results.value = found
        showResults.value = found.isNotEmpty()
        noResults.value = found.isEmpty()
    }

    /** A failed lookup finds nothing. */
    private suspend fun geocode(): List<Address> {
        val geocoder = Geocoder(context)
        if (Build.VERSION.SDK_INT >= 33) {
            return suspendCancellableCoroutine { continuation ->
                geocoder.getFromLocationName(query, 5, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) = continuation.resume(addresses)
                    override fun onError(errorMessage: String?) = continuation.resume(emptyList())
                })
            }
        }
        return withContext(Dispatchers.IO) {
            try {
                @Suppress("DEPRECATION")
                geocoder.getFromLocationName(query, 5).orEmpty()
            } catch (e: IOException) {
                emptyList()
            }
        }
    }
}
