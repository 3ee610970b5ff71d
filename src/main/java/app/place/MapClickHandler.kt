package app.place

import android.location.Location
import stubs.maps.Cluster
import stubs.maps.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.LatLngBounds

// Moves the camera to a received location, or zooms to the bounds of a clicked cluster
class MapClickHandler(scope: CoroutineScope, cameraState: CameraPositionState, kind: Int) : da.c_2 {
    @JvmField
    val kind: Int = kind

    @JvmField
    val scope: CoroutineScope = scope

    @JvmField
    val cameraState: CameraPositionState = cameraState

    /**
     * Kind 0 and any value other than 1 both move the camera to a location. They differ only in
     * the last CameraMoveTask argument, 0 or 1. A null location launches nothing.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val location = o as Location?
                if (location != null) {
                    val task = CameraMoveTask(cameraState, location, null, 0)
                    scope.launch(block = task as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            1 -> {
                val cluster = o as Cluster<*>
                // Empty bounds builder
                val boundsBuilder = LatLngBounds.Builder()
                val items = cluster.items
                // An empty cluster leaves the builder empty, and it is still passed to
                // CameraMoveTask. An element that is not a PlaceMarker throws
                // ClassCastException here.
                for (item in items as Collection<PlaceMarker>) {
                    boundsBuilder.include(item.getPosition())
                }
                val task = CameraMoveTask(cameraState, boundsBuilder, null, 13)
                scope.launch(block = task as suspend CoroutineScope.() -> Unit)
                // This branch returns true, while the others return the unit value.
                return true
            }
            else -> {
                val location = o as Location?
                if (location != null) {
                    val task = CameraMoveTask(cameraState, location, null, 1)
                    scope.launch(block = task as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
        }
    }
}
