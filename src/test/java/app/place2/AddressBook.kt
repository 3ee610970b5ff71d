/*
 * Replaces the listener form of Geocoder.getFromLocationName in Robolectric. The listener is
 * called at once with the fixed addresses whose feature name contains the query, ignoring case,
 * limited to max of them.
 */
package app.place2

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** Geocoder for the tests: a query finds the addresses whose feature name contains it. */
@Implements(Geocoder::class)
class AddressBook {
    @Implementation
    fun getFromLocationName(name: String, max: Int, listener: Geocoder.GeocodeListener) {
        listener.onGeocode(addresses.filter { it.featureName.contains(name, ignoreCase = true) }.take(max).toMutableList())
    }

    companion object {
        /**
         * "Ga" and "Galata" match both entries; a query that matches neither gives an empty list.
         */
        val addresses = listOf(address("Galata Tower", 41.0256, 28.9742), address("Galata Bridge", 41.0200, 28.9733))

        private fun address(name: String, lat: Double, lng: Double) = Address(Locale.US).apply {
            featureName = name
            setAddressLine(0, "$name, Istanbul")
            latitude = lat
            longitude = lng
        }
    }
}
