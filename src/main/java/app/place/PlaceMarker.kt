package app.place

import com.callevo.obvivik.data.model.Place
import com.google.android.gms.maps.model.LatLng

// Map marker data for a Place: position, rating snippet and alpha
class PlaceMarker(val place: Place) {
    fun position(): LatLng = LatLng(place.location.lat, place.location.lng)
    fun snippet(): String? {
        // With reviews this gives e.g. "4.3 ★ (12)" (decimal separator follows the default
        // locale); otherwise the description, or null when blank.
        return if (place.stats.reviewCount > 0) "%.1f ★ (%d)".format(place.stats.averageRating, place.stats.reviewCount)
        else if (place.description.isNotBlank()) place.description
        else null
    }

    /**
     * Invisible places are kept and drawn fully transparent.
     */
    fun alpha(): Float? = if (place.visibility.visible) 1f else 0f
}
