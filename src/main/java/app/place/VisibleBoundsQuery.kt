package app.place

import app.maps.ViewportBounds as Viewport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits 500 ms, then loads places for the given bounds padded by half their extent on every side.
fun queryVisibleBounds(
    deltaLng: Double,
    deltaLat: Double,
    southwestLng: Double,
    southwestLat: Double,
    northeastLng: Double,
    northeastLat: Double,
    z: Float,
    viewModel: MapViewModel,
): suspend CoroutineScope.() -> Unit = {
    delay(500L)

    val marginLng: Double = deltaLng * .5
    val marginLat: Double = deltaLat * .5

    val west = southwestLng - marginLng
    val south = southwestLat - marginLat
    val east = northeastLng + marginLng
    val north = northeastLat + marginLat
    viewModel.loadPlaces(Viewport(south, west, north, east, z), z)
}
