package app.maps

/** The visible map area: its south-west and north-east corners, and the camera's zoom. */
data class ViewportBounds(
    val swLat: Double,
    val swLng: Double,
    val neLat: Double,
    val neLng: Double,
    val zoom: Float,
)
