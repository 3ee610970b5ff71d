/*
 * Adapts a Place to a clustering map item, giving its position, a rating or subtitle snippet, and
 * an opacity by status.
 */
package app.place

import com.callevo.obvivik.data.model.Place
import com.google.android.gms.maps.model.LatLng
import stubs.maps.ClusterItem
import v5.SettingsComponents

// Map marker data for a Place: position, rating snippet and alpha
class PlaceMarker(val place: Place) : ClusterItem {
    override fun getPosition(): LatLng = LatLng(place.location.lat, place.location.lng)
    fun snippet(): String? {
        // Two reviews averaging 4.5 give "4.5 ★ (2)". Without reviews, a non-blank subtitle is
        // used; otherwise the snippet is null.
        return if (place.stats.reviewCount > 0) "%.1f ★ (%d)".format(place.stats.averageRating, place.stats.reviewCount)
        else if (place.subtitle.isNotBlank()) place.subtitle
        else null
    }

    fun alpha(): Float? = if (place.status == SettingsComponents.DEFAULT) 1f else 0f
}
