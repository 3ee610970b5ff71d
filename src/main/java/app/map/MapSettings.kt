// Passes the minified names f1_2 and g1_2 of this package on to the real maps-compose MapType and MapUiSettings.
package app.map

import com.google.maps.android.compose.MapUiSettings

typealias f1_2 = com.google.maps.android.compose.MapType

/** MapUiSettings: a clear mask bit turns that setting (all default true) off; 743 leaves the location button, rotation and zoom controls off. */
fun g1_2(default: Int): MapUiSettings {
    fun on(i: Int) = (default ushr i) and 1 != 0
    return MapUiSettings(
        compassEnabled = on(0), indoorLevelPickerEnabled = on(1), mapToolbarEnabled = on(2),
        myLocationButtonEnabled = on(3), rotationGesturesEnabled = on(4), scrollGesturesEnabled = on(5),
        scrollGesturesEnabledDuringRotateOrZoom = on(6), tiltGesturesEnabled = on(7), zoomControlsEnabled = on(8),
        zoomGesturesEnabled = on(9),
    )
}
