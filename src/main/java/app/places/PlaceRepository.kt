/*
 * Wraps the backend's place endpoints and turns their map responses into Place objects through
 * parsePlace. Viewport queries go through a small in-memory cache whose entries are keyed by
 * rounded bounds and zoom. Entries expire after five minutes, and the least recently used one is
 * dropped once twenty are held. createPlace and updatePlace clear the whole cache, so the next
 * viewport query refetches and sees the change.
 */
package app.places

import com.callevo.obvivik.data.model.GeoLocation
import com.callevo.obvivik.data.model.Photo
import com.callevo.obvivik.data.model.Place
import com.callevo.obvivik.data.model.PlaceStats
import com.callevo.obvivik.data.model.Report
import com.callevo.obvivik.data.model.Verification
import app.maps.ViewportBounds
import app.network.ApiEndpoint
import app.network.ApiService

class PlaceRepository(
    private val networkService: ApiService
) {
    // LRU Cache for viewport queries
    private data class CacheEntry(
        val places: List<Place>,
        val timestamp: Long
    )

    /**
     * The third argument true puts the map in access order, so each get or put moves that key to
     * the end and keys.first() is the least recently used entry.
     */
    private val placeCache = LinkedHashMap<String, CacheEntry>(16, 0.75f, true)
    private val cacheTtlMillis = 5 * 60 * 1000L // 5 minutes
    private val maxCacheSize = 20

    suspend fun createPlace(title: String, subtitle: String, lat: Double, lng: Double): String {
        val response = networkService.request(
            ApiEndpoint.CREATE_PLACE,
            mapOf(
                "title" to title,
                "subtitle" to subtitle,
                "lat" to lat,
                "lng" to lng
            )
        )
        placeCache.clear() // Invalidate cache on new place
        // An empty string is returned when the response has no string placeId.
        return response["placeId"] as? String ?: ""
    }

    suspend fun getPlace(placeId: String): Place {
        val response = networkService.request(
            ApiEndpoint.GET_PLACE_DETAIL,
            mapOf("placeId" to placeId)
        )
        // Uses the nested place map when present; otherwise the whole response is parsed as the
        // place itself.
        return parsePlace(response["place"] as? Map<String, Any?> ?: response)
    }

    suspend fun getPlacesInViewport(bounds: ViewportBounds): List<Place> {
        // Coordinates are rounded to three decimals and zoom is truncated, so nearby views share a
        // key: bounds 52.5001, 13.3, 52.6, 13.5 at zoom 14.7 give 52.500_13.300_52.600_13.500_14
        // with a period decimal separator.
        val cacheKey = "${formatCoordinate(bounds.swLat)}_${formatCoordinate(bounds.swLng)}_" +
                "${formatCoordinate(bounds.neLat)}_${formatCoordinate(bounds.neLng)}_${bounds.zoom.toInt()}"

        // Check cache
        placeCache[cacheKey]?.let { cached ->
            if (System.currentTimeMillis() - cached.timestamp < cacheTtlMillis) {
                // An entry read within 300000 ms of being stored is returned without a request; an
                // older one is removed so the query below replaces it.
                return cached.places
            } else {
                placeCache.remove(cacheKey)
            }
        }

        // Query backend
        val response = networkService.requestList(
            ApiEndpoint.GET_PLACES_BY_VIEWPORT,
            mapOf(
                "swLat" to bounds.swLat,
                "swLng" to bounds.swLng,
                "neLat" to bounds.neLat,
                "neLng" to bounds.neLng,
                "zoom" to bounds.zoom.toDouble()
            ),
            "places"
        )
        val places = response.map { parsePlace(it) }

        // Cache result
        if (placeCache.size >= maxCacheSize) {
            // At 20 entries the least recently used key is dropped before the new entry is stored.
            placeCache.remove(placeCache.keys.first())
        }
        placeCache[cacheKey] = CacheEntry(places, System.currentTimeMillis())

        return places
    }

    suspend fun getUserPlaces(): List<Place> {
        val response = networkService.requestList(ApiEndpoint.GET_USER_PLACES, emptyMap(), "places")
        return response.map { parsePlace(it) }
    }

    suspend fun updatePlace(placeId: String, title: String, subtitle: String) {
        networkService.send(
            ApiEndpoint.UPDATE_PLACE,
            mapOf(
                "placeId" to placeId,
                "title" to title,
                "subtitle" to subtitle
            )
        )
        // Cleared after the update so cached viewport results don't show the old title or
        // subtitle.
        placeCache.clear()
    }

    /** Reports a place for a reason; the backend keeps the report as pending for review. */
    suspend fun reportPlace(placeId: String, type: String): Report {
        val response = networkService.request(
            ApiEndpoint.REPORT_PLACE,
            mapOf("targetType" to "place", "targetId" to placeId, "type" to type)
        )
        // Builds the Report locally from the arguments; only the id comes from the response, with
        // an empty string if it is missing.
        return Report(response["reportId"] as? String ?: "", "place", placeId, type)
    }

    /**
     * String.format uses the default locale, so the decimal separator in the cache key follows it.
     */
    private fun formatCoordinate(value: Double): String {
        return String.format("%.3f", value)
    }

    companion object {
        /**
         * Every field falls back to a default when absent or of the wrong type: empty strings,
         * zero numbers, false and an empty photo list. Numbers accept any Number, so an Int 4
         * becomes averageRating 4.0.
         */
        @Suppress("UNCHECKED_CAST")
        fun parsePlace(map: Map<String, Any?>): Place {
            val location = map["location"] as? Map<String, Any?> ?: emptyMap()
            val stats = map["stats"] as? Map<String, Any?> ?: emptyMap()
            val verification = map["verification"] as? Map<String, Any?> ?: emptyMap()
            val photos = map["photos"] as? List<Map<String, Any?>> ?: emptyList()

            return Place(
                id = map["id"] as? String ?: "",
                title = map["title"] as? String ?: "",
                subtitle = map["subtitle"] as? String ?: "",
                location = GeoLocation(
                    lat = (location["lat"] as? Number)?.toDouble() ?: 0.0,
                    lng = (location["lng"] as? Number)?.toDouble() ?: 0.0,
                    geohash = location["geohash"] as? String ?: ""
                ),
                createdBy = map["createdBy"] as? String ?: "",
                createdByName = map["createdByName"] as? String ?: "",
                createdAt = (map["createdAt"] as? Number)?.toLong() ?: 0L,
                updatedAt = (map["updatedAt"] as? Number)?.toLong() ?: 0L,
                photos = photos.map { photo ->
                    Photo(
                        id = photo["id"] as? String ?: "",
                        url = photo["url"] as? String ?: "",
                        thumbnailUrl = photo["thumbnailUrl"] as? String ?: "",
                        uploadedBy = photo["uploadedBy"] as? String ?: "",
                        uploadedAt = (photo["uploadedAt"] as? Number)?.toLong() ?: 0L
                    )
                },
                stats = PlaceStats(
                    reviewCount = (stats["reviewCount"] as? Number)?.toInt() ?: 0,
                    averageRating = (stats["averageRating"] as? Number)?.toDouble() ?: 0.0,
                    reportCount = (stats["reportCount"] as? Number)?.toInt() ?: 0,
                    photoCount = (stats["photoCount"] as? Number)?.toInt() ?: 0
                ),
                verification = Verification(
                    score = (verification["score"] as? Number)?.toInt() ?: 0,
                    isVerified = verification["isVerified"] as? Boolean ?: false
                )
            )
        }
    }
}
