// The GoogleMap call of code in compiled form, which hands over its composer; it shows the map stand-in (stubs.maps: the
// real one needs Google Play services).
@file:JvmName("Maps")
@file:Suppress("UNUSED_PARAMETER")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import stubs.maps.CameraPositionState
import stubs.maps.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

/** GoogleMap(modifier, cameraPositionState, properties, uiSettings) */
fun GoogleMap(
    modifier: Modifier?, cameraPositionState: CameraPositionState, p2: Any?, properties: MapProperties,
    uiSettings: MapUiSettings, p5: Any?, p6: Any?, p7: Any?, p8: Any?, composer: Composer, changed: Int, changed1: Int,
    default: Int,
) {
    composer.bridged {
        GoogleMap(modifier ?: Modifier, cameraPositionState = cameraPositionState, properties = properties, uiSettings = uiSettings)
    }
}
