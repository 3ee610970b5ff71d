package app.place

import android.location.Location
import app.place2.SearchResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import stubs.maps.CameraPositionState
import stubs.maps.CameraUpdateFactory

/**
 * Camera moves launched from clicks: kind 0 and 1 go to a location (zoom 14 and 17), kind 13 fits the bounds of a
 * clicked cluster, kind 16 goes to a picked search result. The completion argument is always null at the launch site.
 */
class CameraMoveTask(
    val cameraState: CameraPositionState,
    val target: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> cameraState.focusCameraOnLocation(target as Location)(scope)
            1 -> cameraState.focusCameraCloseOnLocation(target as Location)(scope)
            13 -> cameraState.animate(CameraUpdateFactory.newLatLngBounds((target as LatLngBounds.Builder).build(), 100), Int.MAX_VALUE)
            else -> with(target as SearchResult) {
                cameraState.animate(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 16f), Int.MAX_VALUE)
            }
        }
    }
}
