/*
 * Renders one of four map contents, chosen by kind: a cluster's content built from its size, a
 * single marker's content built from its place, a full-width progress indicator, or a zoom-in hint
 * label. The four shared companion instances each fix one kind, and c casts its three arguments to
 * a scope or item, the Composer and a changed mask. Colors, typography and shapes are read from
 * the theme's composition locals at composition time, so they follow the current theme.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.place

import com.alperalbayrak.fountainpen.R
import components.PlaceComponents
import androidx.compose.runtime.CompositionLocal
import stubs.maps.Cluster
import p0.*
import androidx.compose.runtime.Composer
import androidx.compose.material3.LocalColorScheme
import app.compose.LinearProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Shapes
import androidx.compose.material3.LocalShapes
import app.compose.Text
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.compose.stringResource
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.TextStyle

// Composable content for the map: cluster, single marker, loading indicator and zoom hint
class MapLambda(@JvmField val kind: Int) : da.f_2 {

    override fun c(o: Any?, o1: Any?, o2: Any?): Any? {
        // Kinds 0, 1 and 2 are matched exactly, and any other value, including a negative one,
        // falls to the zoom hint branch.
        when (kind) {
            0 -> {
                val cluster = o as Cluster<*>
                val composer = o1 as Composer
                (o2 as Number).toInt()
                // Only the cluster's size reaches ClusterContent; the items themselves are not
                // passed, so two clusters of equal size render alike.
                PlaceComponents.ClusterContent(cluster.size, composer, 0)
                return Unit
            }
            1 -> {
                val item = o as PlaceMarker
                val composer = o1 as Composer
                (o2 as Number).toInt()
                // The marker is rendered from its place alone, so any other field of the
                // PlaceMarker has no effect here.
                PlaceComponents.PlaceMarkerContent(item.place, composer, 0)
                return Unit
            }
            2 -> {
                val visibilityScope = o as AnimatedVisibilityScope
                val composer = o1 as Composer
                (o2 as Number).toInt()
                // The indicator takes the primary color of the color scheme.
                LinearProgressIndicator(
                    Modifier.fillMaxWidth(), (composer.consume(LocalColorScheme) as ColorScheme).primary.value.toLong(), 0L, 0, 0.0f,
                    composer, 6
                )
                return Unit
            }
            else -> {
                val visibilityScope = o as AnimatedVisibilityScope
                val composer = o1 as Composer
                (o2 as Number).toInt()
                val label = stringResource(R.string.map_zoom_in, composer)
                val style: TextStyle = (composer.consume(LocalTypography) as Typography).bodyMedium
                // The color scheme local is consumed twice below: once for onSurface as a packed
                // long for the text, and once for surfaceVariant, which stays a Color for the
                // background.
                val colorSchemeLocal: CompositionLocal<*> = LocalColorScheme
                val textColor = (composer.consume(colorSchemeLocal) as ColorScheme).onSurface.value.toLong()
                val backgroundColor = (composer.consume(colorSchemeLocal) as ColorScheme).surfaceVariant
                // The medium shape clips the background, and the padding is applied after it, so
                // the text sits inside the shaded area.
                val shape: CornerBasedShape = (composer.consume(LocalShapes) as Shapes).medium
                // The hint text uses onSurface on a background of surfaceVariant and the medium shape,
                // with padding of 16f and 8f. The text style is bodyMedium.
                Text(
                    label,
                    Modifier.background(backgroundColor, shape).padding(Dp(16f), Dp(8f)),
                    textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65528
                )
                return Unit
            }
        }
    }

    /**
     * Each instance holds only its kind, so one shared object per kind serves every call site.
     */
    companion object {
        @JvmField
        val MapComposable = MapLambda(0)

        @JvmField
        val PlaceMarkerLambda = MapLambda(1)

        @JvmField
        val AnimatedBackgroundInviewLambda = MapLambda(2)

        @JvmField
        val ZoomInMessageOverlay = MapLambda(3)
    }
}
