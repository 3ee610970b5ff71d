// Passes the minified names of package b9 on to the camera of the map stand-in (k_2: stubs.maps.CameraPositionState), the real maps-compose MapProperties (z0_2) and the app classes SwitchFunction (t_2) and SwitchAction (s1_2).
package b9

import stubs.maps.CameraPositionState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType

typealias k_2 = CameraPositionState

/** MapProperties(mapType = mapType); bit 6 of the mask set keeps the default map type. */
@Suppress("UNUSED_PARAMETER")
fun z0_2(isBuildingEnabled: Boolean, latLngBoundsForCameraTarget: Any?, mapType: MapType, default: Int): MapProperties =
    if (default and 64 != 0) MapProperties() else MapProperties(mapType = mapType)

typealias t_2 = app.map.SwitchFunction
typealias s1_2 = app.map.SwitchAction
