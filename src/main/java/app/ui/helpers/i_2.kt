// Passes the minified name app.ui.helpers.i_2.b on to the GoogleMap composable of the map stand-in (stubs.maps; the real one needs Google Play services).
@file:Suppress("UNUSED_PARAMETER")

package app.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import stubs.maps.CameraPositionState
import stubs.maps.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import app.compose.bridged

object i_2 {
    /** GoogleMap(modifier, cameraPositionState, properties, uiSettings) */
    @JvmStatic
    fun b(
        modifier: Modifier?, cameraPositionState: CameraPositionState, p2: Any?, properties: MapProperties,
        uiSettings: MapUiSettings, p5: Any?, p6: Any?, p7: Any?, p8: Any?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) {
        composer.bridged {
            GoogleMap(modifier ?: Modifier, cameraPositionState = cameraPositionState, properties = properties, uiSettings = uiSettings)
        }
    }
}
