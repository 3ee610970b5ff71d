package app.place

import android.location.Location
import oa.e0_2
import q9.a0_2
import stubs.maps.Cluster

// Moves the camera to a received location, or zooms to the bounds of a clicked cluster
class MapClickHandler(scope: ta.c_2, cameraState: b9.k_2, kind: Int) : da.c_2 {
    @JvmField
    val kind: Int = kind

    @JvmField
    val scope: ta.c_2 = scope

    @JvmField
    val cameraState: b9.k_2 = cameraState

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
                    e0_2.v(scope, null, task, 3)
                }
                return a0_2.a
            }
            1 -> {
                val cluster = o as Cluster<*>
                // Empty bounds builder
                val boundsBuilder = g8.g_2()
                val items = cluster.items
                // An empty cluster leaves the builder empty, and it is still passed to
                // CameraMoveTask. An element that is not a PlaceMarker throws
                // ClassCastException here.
                for (item in items as Collection<PlaceMarker>) {
                    boundsBuilder.include(item.getPosition())
                }
                val task = CameraMoveTask(cameraState, boundsBuilder, null, 13)
                e0_2.v(scope, null, task, 3)
                // This branch returns true, while the others return the unit value.
                return true
            }
            else -> {
                val location = o as Location?
                if (location != null) {
                    val task = CameraMoveTask(cameraState, location, null, 1)
                    e0_2.v(scope, null, task, 3)
                }
                return a0_2.a
            }
        }
    }
}
