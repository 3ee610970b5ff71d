package app.place

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import q9.a0_2
import p0.*

// Sets the initial camera position of the remembered camera state
class CameraUpdateLambda(@JvmField val target: LatLng, @JvmField val zoom: Float) : da.c_2 {

    /**
     * Tilt and bearing are both fixed at 0, so only target and zoom come from the constructor.
     */
    override fun invoke(o: Any?): Any? {
        val cameraState = o as b9.k_2
        cameraState.f(CameraPosition(target, zoom, 0.0f, 0.0f))
        return a0_2.a
    }
}
