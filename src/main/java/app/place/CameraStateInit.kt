package app.place

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import stubs.maps.CameraPositionState

// Sets the initial camera position of the remembered camera state
class CameraUpdateLambda(@JvmField val target: LatLng, @JvmField val zoom: Float) : da.c_2 {

    /**
     * Tilt and bearing are both fixed at 0, so only target and zoom come from the constructor.
     */
    override fun invoke(o: Any?): Any? {
        val cameraState = o as CameraPositionState
        cameraState.position = CameraPosition(target, zoom, 0.0f, 0.0f)
        return Unit
    }
}
