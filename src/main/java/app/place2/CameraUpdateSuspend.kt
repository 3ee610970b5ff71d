/*
 * Function object that builds a zoom-in or zoom-out camera update from its kind and animates the
 * given camera position state with it, passing Int.MAX_VALUE as the second argument.
 */
package app.place2

import stubs.maps.CameraUpdate
import stubs.maps.CameraUpdateFactory
import stubs.maps.CameraPositionState
import kotlinx.coroutines.CoroutineScope

class CameraUpdateSuspend(
    private val scope: CameraPositionState,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    // Kind 0 zooms the camera in, any other kind zooms it out.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val cameraUpdate: CameraUpdate = when (kind) {
            0 -> CameraUpdateFactory.zoomIn()
            else -> CameraUpdateFactory.zoomOut()
        }
        this.scope.animate(cameraUpdate, Int.MAX_VALUE)
    }
}
