/*
 * Builds CameraPositionState receiver lambdas that move the camera to a point at zoom 14
 * (setCameraZoomIn) or zoom 16 (setCameraZoomOut), with zero tilt and bearing.
 */
package app.place2

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import stubs.maps.CameraPositionState

object CameraZoomAction {
    fun setCameraZoomIn(latLng: LatLng): CameraPositionState.() -> Unit = {
        position = CameraPosition(latLng, 14f, 0f, 0f)
    }

    fun setCameraZoomOut(latLng: LatLng): CameraPositionState.() -> Unit = {
        position = CameraPosition(latLng, 16f, 0f, 0f)
    }
}
