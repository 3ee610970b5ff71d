package app.place

import android.location.Location
import stubs.maps.CameraUpdateFactory as CameraUpdates
import stubs.maps.CameraPositionState as MapCameraState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

// Animates the camera to the given location at zoom level 14.
fun MapCameraState.focusCameraOnLocation(
    location: Location,
): suspend CoroutineScope.() -> Unit = {
    animate(CameraUpdates.newLatLngZoom(LatLng(location.latitude, location.longitude), 14f), Int.MAX_VALUE)
}

// Animates the camera to the given location at zoom level 17.
fun MapCameraState.focusCameraCloseOnLocation(
    location: Location,
): suspend CoroutineScope.() -> Unit = {
    animate(CameraUpdates.newLatLngZoom(LatLng(location.latitude, location.longitude), 17f), Int.MAX_VALUE)
}
