// Stand-in for the app's backend (Firebase Functions and their database are not served): the in-memory data
// (places, reviews, reports, profiles, FCM tokens, stored files) and the operations the app calls on it.
package stubs.backend

import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** An answer other than 200: [status] with `{"error": {"message": ...}}`. */
internal class ApiError(val status: Int, message: String) : Exception(message)

/** The signed-in user, from the ID token; [name], shown on places and reviews, falls back to the email. */
internal class Caller(val uid: String, val email: String, val displayName: String) {
    val name get() = displayName.ifBlank { email }
}

internal class Photo(
    val id: String, val url: String, val thumbnailUrl: String, val uploadedBy: String, val uploadedAt: Long,
    val paths: List<String>,
)

internal class Place(
    val id: String, var title: String, var subtitle: String, val lat: Double, val lng: Double,
    val createdBy: String, val createdByName: String, val createdAt: Long,
) {
    val geohash = geohash(lat, lng)
    var updatedAt = createdAt
    val photos = mutableListOf<Photo>()
    var reviewCount = 0
    var averageRating = 0.0
    var reportCount = 0
}

internal class Review(
    val id: String, val placeId: String, val userId: String, val userName: String, var rating: Int, var text: String,
    val createdAt: Long,
) {
    var updatedAt = createdAt
    val editableUntil = createdAt + 24 * 60 * 60 * 1000L
    val photos = mutableListOf<Photo>()
}

internal class Report(val id: String, val targetId: String, val type: String, val createdAt: Long)

internal class Profile(val displayName: String, val email: String)

internal class PendingUpload(val targetType: String, val targetId: String, val originalPath: String, val thumbnailPath: String)

internal class BackendStore(private val storageUrl: (String) -> String) {
    val places = LinkedHashMap<String, Place>()
    val reviews = LinkedHashMap<String, Review>()
    val reports = LinkedHashMap<String, Report>()
    val profiles = HashMap<String, Profile>()
    val fcmTokens = HashMap<String, String>()
    /**
     * The stored files live only in this in-memory map, keyed by storage path. They are lost when
     * reset runs or the process ends, unlike Cloud Storage for Firebase, which keeps uploaded
     * objects until they are deleted.
     */
    val files = HashMap<String, ByteArray>()
    val deleted = LinkedHashSet<String>()
    private val pending = HashMap<String, PendingUpload>()

    @Synchronized
    fun reset() {
        listOf(places, reviews, reports, profiles, fcmTokens, files, pending).forEach { it.clear() }
        deleted.clear()
    }

    /** Runs [op] with the JSON [p]arameters for the [caller] (null when not signed in). */
    @Synchronized
    fun call(op: String, p: JsonObject, caller: Caller?): JsonObject {
        val now = System.currentTimeMillis()
        fun user() = caller ?: throw ApiError(401, "Sign in first")
        return when (op) {
            "CREATE_PLACE" -> {
                val u = user()
                val title = p.str("title")
                if (title.isBlank()) throw ApiError(400, "The title must not be blank")
                val place = Place(newId(), title, p.opt("subtitle") ?: "", p.num("lat"), p.num("lng"), u.uid, u.name, now)
                places[place.id] = place
                buildJsonObject { put("placeId", place.id) }
            }
            "GET_PLACE_DETAIL" -> buildJsonObject { put("place", place(p.str("placeId")).json()) }
            "GET_PLACES_BY_VIEWPORT" -> {
                val (s, w, n, e) = listOf("swLat", "swLng", "neLat", "neLng").map { p.num(it) }
                list("places", places.values.filter {
                    it.lat in s..n && if (w <= e) it.lng in w..e else it.lng >= w || it.lng <= e
                }.map { it.json() })
            }
            "GET_USER_PLACES" -> {
                val u = user()
                list("places", places.values.reversed().filter { it.createdBy == u.uid }.sortedByDescending { it.createdAt }.map { it.json() })
            }
            "UPDATE_PLACE" -> {
                val u = user()
                val place = place(p.str("placeId"))
                val title = p.str("title")
                if (title.isBlank()) throw ApiError(400, "The title must not be blank")
                if (place.createdBy != u.uid) throw ApiError(403, "Only the creator can edit this place")
                place.title = title
                place.subtitle = p.opt("subtitle") ?: place.subtitle
                place.updatedAt = now
                JsonObject(emptyMap())
            }
            "CREATE_REVIEW" -> {
                val u = user()
                val rating = p.rating()
                val place = place(p.str("placeId"))
                val review = Review(newId(), place.id, u.uid, u.name, rating, p.opt("text") ?: "", now)
                reviews[review.id] = review
                recount(place.id)
                buildJsonObject { put("reviewId", review.id) }
            }
            "GET_REVIEWS_FOR_PLACE" -> p.str("placeId").let { id -> reviewList { it.placeId == id } }
            "GET_USER_REVIEWS" -> user().uid.let { uid -> reviewList { it.userId == uid } }
            "UPDATE_REVIEW" -> {
                val u = user()
                val rating = p.rating()
                val review = ownReview(p.str("reviewId"), u)
                if (now >= review.editableUntil) throw ApiError(403, "The review can no longer be edited")
                review.rating = rating
                review.text = p.opt("text") ?: review.text
                review.updatedAt = now
                recount(review.placeId)
                JsonObject(emptyMap())
            }
            "DELETE_REVIEW" -> {
                removeReview(ownReview(p.str("reviewId"), user()))
                JsonObject(emptyMap())
            }
            "GET_PHOTO_UPLOAD_URL" -> {
                user()
                val type = p.str("targetType")
                val id = p.str("targetId")
                photosOf(type, id)
                val photoId = newId()
                val upload = PendingUpload(type, id, "photos/$type/$id/$photoId.jpg", "photos/$type/$id/${photoId}_thumb.jpg")
                pending[photoId] = upload
                buildJsonObject {
                    put("photoId", photoId); put("originalPath", upload.originalPath); put("thumbnailPath", upload.thumbnailPath)
                }
            }
            "CONFIRM_PHOTO_UPLOAD" -> {
                val u = user()
                val photoId = p.str("photoId")
                val upload = pending[photoId] ?: throw ApiError(404, "Unknown photo $photoId")
                if (upload.targetType != p.str("targetType") || upload.targetId != p.str("targetId")) {
                    throw ApiError(400, "The photo was not requested for this target")
                }
                val photos = photosOf(upload.targetType, upload.targetId)
                if (upload.originalPath !in files || upload.thumbnailPath !in files) throw ApiError(400, "Upload both files first")
                pending.remove(photoId)
                val paths = listOf(upload.originalPath, upload.thumbnailPath)
                photos += Photo(photoId, storageUrl(paths[0]), storageUrl(paths[1]), u.uid, now, paths)
                JsonObject(emptyMap())
            }
            "CREATE_USER_PROFILE" -> {
                val u = user()
                profiles.getOrPut(u.uid) { Profile(u.displayName, u.email) }
                profileJson(u.uid)!!
            }
            "UPDATE_FCM_TOKEN" -> {
                fcmTokens[user().uid] = p.str("token")
                JsonObject(emptyMap())
            }
            "REQUEST_ACCOUNT_DELETION" -> {
                val uid = user().uid
                profiles.remove(uid)
                fcmTokens.remove(uid)
                reviews.values.filter { it.userId == uid }.forEach { removeReview(it) }
                deleted += uid
                JsonObject(emptyMap())
            }
            "REPORT_PLACE" -> {
                user()
                if (p.str("targetType") != "place") throw ApiError(400, "Only places can be reported")
                val place = place(p.str("targetId"))
                val report = Report(newId(), place.id, p.str("type"), now)
                reports[report.id] = report
                place.reportCount++
                buildJsonObject { put("reportId", report.id) }
            }
            else -> throw ApiError(404, "Unknown operation $op")
        }
    }

    private fun place(id: String) = places[id] ?: throw ApiError(404, "Unknown place $id")

    private fun ownReview(id: String, u: Caller): Review {
        val review = reviews[id] ?: throw ApiError(404, "Unknown review $id")
        if (review.userId != u.uid) throw ApiError(403, "Only the author can change this review")
        return review
    }

    private fun photosOf(type: String, id: String): MutableList<Photo> = when (type) {
        "place" -> places[id]?.photos
        "review" -> reviews[id]?.photos
        else -> throw ApiError(400, "targetType must be place or review")
    } ?: throw ApiError(404, "Unknown $type $id")

    private fun removeReview(review: Review) {
        reviews.remove(review.id)
        review.photos.forEach { photo -> photo.paths.forEach { files.remove(it) } }
        recount(review.placeId)
    }

    private fun recount(placeId: String) {
        val place = places[placeId] ?: return
        val ratings = reviews.values.filter { it.placeId == placeId }.map { it.rating }
        place.reviewCount = ratings.size
        place.averageRating = if (ratings.isEmpty()) 0.0 else ratings.average()
    }

    private fun reviewList(keep: (Review) -> Boolean) =
        list("reviews", reviews.values.reversed().filter(keep).sortedByDescending { it.createdAt }.map { it.json() })

    fun profileJson(uid: String): JsonObject? = profiles[uid]?.let { profile ->
        buildJsonObject {
            put("displayName", profile.displayName); put("email", profile.email); put("status", "active")
            putJsonArray("roles") { add(JsonPrimitive("user")) }
            putJsonObject("stats") {
                put("placeCount", places.values.count { it.createdBy == uid })
                put("reviewCount", reviews.values.count { it.userId == uid })
            }
        }
    }

    fun reportJson(r: Report) = buildJsonObject {
        put("id", r.id); put("targetType", "place"); put("targetId", r.targetId); put("type", r.type)
        put("status", "pending"); put("createdAt", r.createdAt)
    }
}

internal fun Place.json() = buildJsonObject {
    put("id", id); put("title", title); put("subtitle", subtitle)
    putJsonObject("location") { put("lat", lat); put("lng", lng); put("geohash", geohash) }
    put("createdBy", createdBy); put("createdByName", createdByName); put("createdAt", createdAt); put("updatedAt", updatedAt)
    put("photos", JsonArray(photos.map { it.json() }))
    putJsonObject("stats") {
        put("reviewCount", reviewCount); put("averageRating", averageRating)
        put("reportCount", reportCount); put("photoCount", photos.size)
    }
    putJsonObject("verification") { put("score", 0); put("isVerified", false) }
}

internal fun Review.json() = buildJsonObject {
    put("id", id); put("placeId", placeId); put("userId", userId); put("userName", userName)
    put("rating", rating); put("text", text); put("photos", JsonArray(photos.map { it.json() }))
    put("createdAt", createdAt); put("updatedAt", updatedAt); put("editableUntil", editableUntil); put("status", "active")
}

private fun Photo.json() = buildJsonObject {
    put("id", id); put("url", url); put("thumbnailUrl", thumbnailUrl); put("uploadedBy", uploadedBy); put("uploadedAt", uploadedAt)
}

private fun list(key: String, items: List<JsonObject>) = JsonObject(mapOf(key to JsonArray(items)))

private fun newId() = UUID.randomUUID().toString().replace("-", "")

private fun JsonObject.opt(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

private fun JsonObject.str(key: String) = opt(key) ?: throw ApiError(400, "Missing parameter $key")

private fun JsonObject.num(key: String) =
    (this[key] as? JsonPrimitive)?.doubleOrNull ?: throw ApiError(400, "Missing number $key")

/** The rating as a whole number 1..5; int or float on the wire. */
private fun JsonObject.rating(): Int {
    val r = (this["rating"] as? JsonPrimitive)?.doubleOrNull
    if (r == null || r != Math.floor(r) || r < 1 || r > 5) throw ApiError(400, "The rating must be 1 to 5")
    return r.toInt()
}

/** Plain Kotlin copy of a JSON value: maps, lists, String, Boolean, Long, Double, null. */
internal fun JsonElement.plain(): Any? = when (this) {
    is JsonObject -> mapValues { it.value.plain() }
    is JsonArray -> map { it.plain() }
    JsonNull -> null
    is JsonPrimitive -> if (isString) content else booleanOrNull ?: longOrNull ?: double
}

/** Standard base32 geohash of the point. */
internal fun geohash(lat: Double, lng: Double, precision: Int = 9): String {
    val alphabet = "0123456789bcdefghjkmnpqrstuvwxyz"
    val latRange = doubleArrayOf(-90.0, 90.0)
    val lngRange = doubleArrayOf(-180.0, 180.0)
    val out = StringBuilder()
    var bit = 0
    var ch = 0
    var even = true
    while (out.length < precision) {
        val range = if (even) lngRange else latRange
        val mid = (range[0] + range[1]) / 2
        val value = if (even) lng else lat
        ch = ch shl 1
        if (value >= mid) { ch = ch or 1; range[0] = mid } else range[1] = mid
        even = !even
        if (++bit == 5) { out.append(alphabet[ch]); bit = 0; ch = 0 }
    }
    return out.toString()
}
