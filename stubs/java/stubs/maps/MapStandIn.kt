// Stand-in for the map renderer of maps-compose (GoogleMap needs Google Play services on a device: under Robolectric
// it never loads, has no projection, and its camera never moves) and for the clustering of maps-compose-utils (not
// served). It has only the members the app calls. It draws no tiles: the camera keeps a target and a zoom, its
// visible bounds follow from the map's size as on a Web Mercator map (256 dp per tile at zoom 0), camera updates
// apply at once, dragging pans and pinching zooms the camera, and each clustered item's content is drawn where the item lies and can be clicked; items are not
// grouped into clusters.
package stubs.maps

import android.graphics.Point
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.tan

/** The camera of a map: where it looks (target and zoom) and, once the map has a size, what it shows. */
class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)

    private var size by mutableStateOf(Triple(0, 0, 1f))

    /** Null until the map is laid out. */
    val projection: Projection?
        get() = size.let { (width, height, density) -> if (width == 0 || height == 0) null else Projection(position, width, height, density) }

    internal fun resize(width: Int, height: Int, density: Float) {
        size = Triple(width, height, density)
    }

    fun move(update: CameraUpdate) {
        position = update.transform(position, projection)
    }

    /** Moves at once: there is no animation to wait for. */
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) = move(update)

    companion object {
        val Saver: Saver<CameraPositionState, CameraPosition> = Saver(save = { it.position }, restore = { CameraPositionState(it) })
    }
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    rememberSaveable(saver = CameraPositionState.Saver) { CameraPositionState().apply(init) }

/** Screen pixels and map coordinates of a laid-out map. */
class Projection internal constructor(
    private val camera: CameraPosition,
    private val width: Int,
    private val height: Int,
    private val density: Float,
) {
    private val worldSize = 256.0 * density * Math.pow(2.0, camera.zoom.toDouble())
    private val centerX = x(camera.target.longitude) * worldSize
    private val centerY = y(camera.target.latitude) * worldSize

    val visibleRegion: VisibleRegion
        get() {
            val nearLeft = fromScreenLocation(Point(0, height))
            val nearRight = fromScreenLocation(Point(width, height))
            val farLeft = fromScreenLocation(Point(0, 0))
            val farRight = fromScreenLocation(Point(width, 0))
            return VisibleRegion(nearLeft, nearRight, farLeft, farRight, LatLngBounds(nearLeft, farRight))
        }

    fun toScreenLocation(location: LatLng): Point = Point(
        (x(location.longitude) * worldSize - centerX + width / 2.0).toInt(),
        (y(location.latitude) * worldSize - centerY + height / 2.0).toInt(),
    )

    fun fromScreenLocation(point: Point): LatLng = LatLng(
        latitude((centerY + point.y - height / 2.0) / worldSize),
        (centerX + point.x - width / 2.0) / worldSize * 360.0 - 180.0,
    )

    /** The zoom at which bounds fill the map less padding on every side, and the point between its corners. */
    internal fun fit(bounds: LatLngBounds, padding: Int): CameraPosition {
        val spanX = (x(bounds.northeast.longitude) - x(bounds.southwest.longitude)).let { if (it <= 0) it + 1 else it }
        val spanY = y(bounds.southwest.latitude) - y(bounds.northeast.latitude)
        val zoom = min(
            log2((width - 2.0 * padding) / (256.0 * density * spanX)),
            log2((height - 2.0 * padding) / (256.0 * density * spanY.coerceAtLeast(1e-9))),
        )
        return CameraPosition(bounds.center, zoom.toFloat().coerceIn(MIN_ZOOM, MAX_ZOOM), 0f, 0f)
    }

    private companion object {
        fun x(longitude: Double) = (longitude + 180.0) / 360.0
        fun y(latitude: Double) = 0.5 - ln(tan(PI / 4 + Math.toRadians(latitude) / 2)) / (2 * PI)
        fun latitude(y: Double) = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y))) - PI / 2)
    }
}

private const val MIN_ZOOM = 0f
private const val MAX_ZOOM = 21f

/** A change of the camera, applied by CameraPositionState.move or animate. */
class CameraUpdate internal constructor(internal val transform: (CameraPosition, Projection?) -> CameraPosition)

object CameraUpdateFactory {
    fun zoomIn() = zoomBy(1f)

    fun zoomOut() = zoomBy(-1f)

    fun zoomBy(amount: Float) = CameraUpdate { camera, _ ->
        CameraPosition(camera.target, (camera.zoom + amount).coerceIn(MIN_ZOOM, MAX_ZOOM), camera.tilt, camera.bearing)
    }

    fun newLatLng(latLng: LatLng) = CameraUpdate { camera, _ -> CameraPosition(latLng, camera.zoom, camera.tilt, camera.bearing) }

    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { _, _ -> CameraPosition(latLng, zoom, 0f, 0f) }

    /** Without a laid-out map this only centres on the bounds. */
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { camera, projection ->
        projection?.fit(bounds, padding) ?: CameraPosition(bounds.center, camera.zoom, 0f, 0f)
    }
}

private val LocalCameraPositionState = staticCompositionLocalOf<CameraPositionState?> { null }

/** The map: its size sets the camera's visible bounds; content (Clustering) is drawn over it. */
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    contentDescription: String? = null,
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapLoaded: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    val density = LocalDensity.current.density
    Box(
        modifier
            .clipToBounds()
            .onSizeChanged { cameraPositionState.resize(it.width, it.height, density) }
            .pointerInput(cameraPositionState) {
                detectTransformGestures { _, pan, zoom, _ ->
                    val camera = cameraPositionState.position
                    val projection = cameraPositionState.projection ?: return@detectTransformGestures
                    val center = projection.toScreenLocation(camera.target)
                    val target = projection.fromScreenLocation(Point(center.x - pan.x.toInt(), center.y - pan.y.toInt()))
                    cameraPositionState.position = CameraPosition(target, (camera.zoom + log2(zoom)).coerceIn(MIN_ZOOM, MAX_ZOOM), 0f, 0f)
                }
            }
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
    ) {
        CompositionLocalProvider(LocalCameraPositionState provides cameraPositionState, content = content)
    }
    LaunchedEffect(Unit) { onMapLoaded() }
}

interface ClusterItem {
    fun getPosition(): LatLng
}

interface Cluster<T : ClusterItem> {
    val position: LatLng
    val items: Collection<T>
    val size: Int
}

/** Each item inside the visible bounds, drawn by clusterItemContent at its place; a click goes to onClusterItemClick. */
@Composable
fun <T : ClusterItem> Clustering(
    items: Collection<T>,
    onClusterClick: (Cluster<T>) -> Boolean = { false },
    onClusterItemClick: (T) -> Boolean = { false },
    clusterContent: @Composable ((Cluster<T>) -> Unit)? = null,
    clusterItemContent: @Composable ((T) -> Unit)? = null,
) {
    val projection = LocalCameraPositionState.current?.projection ?: return
    val bounds = projection.visibleRegion.latLngBounds
    for (item in items) {
        if (!bounds.contains(item.getPosition())) continue
        val point = projection.toScreenLocation(item.getPosition())
        key(item) {
            Box(Modifier.offset { IntOffset(point.x, point.y) }.clickable { onClusterItemClick(item) }) {
                clusterItemContent?.invoke(item)
            }
        }
    }
}
