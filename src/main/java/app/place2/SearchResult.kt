/*
 * Holds one place search hit: its title, subtitle, latitude and longitude.
 */
package app.place2

data class SearchResult(
    val title: String,
    val subtitle: String,
    val lat: Double,
    val lng: Double
)
