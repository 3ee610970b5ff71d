/*
 * Turns review operations for places into NetworkService calls. Each method builds a parameter map
 * and sends it to an ApiEndpoint through request, requestList or send. List results pass through
 * parseReview, which builds Review and Photo objects with defaults for missing or mistyped fields.
 * getOne reuses getReviewsForPlace and filters the result by id.
 */
package app.places

import app.network.ApiEndpoint
import app.network.ApiService as NetworkService
import com.callevo.obvivik.data.model.Photo
import com.callevo.obvivik.data.model.Review

class ReviewRepository(val networkService: NetworkService) {

    /**
     * Create a new review
     */
    suspend fun createReview(placeId: String, rating: Int, text: String): String {
        val params = mapOf("placeId" to placeId, "rating" to rating, "text" to text)

        val result = networkService.request(ApiEndpoint.CREATE_REVIEW, params)

        // A missing or non-String reviewId yields an empty string rather than an exception, so
        // callers must treat "" as no id.
        return (result["reviewId"] as? String) ?: ""
    }

    /**
     * Get all reviews for a place
     */
    suspend fun getReviewsForPlace(placeId: String): List<Review> {
        val params = mapOf("placeId" to placeId)

        // The cast is unchecked, so this line does not verify that each element is a map.
        @Suppress("UNCHECKED_CAST")
        val data = networkService.requestList(ApiEndpoint.GET_REVIEWS_FOR_PLACE, params, "reviews") as List<Map<String, Any?>>

        return data.map { parseReview(it) }
    }

    /**
     * Get all reviews by current user
     */
    suspend fun getUserReviews(): List<Review> {
        // No user id is passed, so only the endpoint selects which reviews come back.
        @Suppress("UNCHECKED_CAST")
        val data = networkService.requestList(ApiEndpoint.GET_USER_REVIEWS, emptyMap<String, Any>(), "reviews") as List<Map<String, Any?>>

        return data.map { parseReview(it) }
    }

    /**
     * Update an existing review
     */
    suspend fun updateReview(reviewId: String, rating: Int, text: String) {
        val params = mapOf("reviewId" to reviewId, "rating" to rating, "text" to text)
        // No result of send is used, so the method ends once send returns.
        networkService.send(ApiEndpoint.UPDATE_REVIEW, params)
    }

    suspend fun deleteReview(reviewId: String) {
        networkService.send(ApiEndpoint.DELETE_REVIEW, mapOf("reviewId" to reviewId))
    }

    /** One review of a place; throws when the place has no review with that id. */
    suspend fun getOne(placeId: String, reviewId: String): Review =
        getReviewsForPlace(placeId).firstOrNull { it.id == reviewId } ?: throw NoSuchElementException("Review not found")

    companion object {
        /**
         * Parse a review from API response data
         */
        private fun parseReview(data: Map<String, Any?>): Review {
            // Each field falls back to a default: strings to "", numbers to 0, photos to an empty
            // list and status to "active". Numbers accept any Number, so a rating of 4.7 becomes 4
            // through toInt.
            return Review(
                id = data["id"] as? String ?: "",
                placeId = data["placeId"] as? String ?: "",
                userId = data["userId"] as? String ?: "",
                userName = data["userName"] as? String ?: "",
                rating = (data["rating"] as? Number)?.toInt() ?: 0,
                text = data["text"] as? String ?: "",
                photos = (data["photos"] as? List<Map<String, Any?>>)?.map { photoData ->
                    Photo(
                        id = photoData["id"] as? String ?: "",
                        url = photoData["url"] as? String ?: "",
                        thumbnailUrl = photoData["thumbnailUrl"] as? String ?: "",
                        uploadedBy = photoData["uploadedBy"] as? String ?: "",
                        uploadedAt = (photoData["uploadedAt"] as? Number)?.toLong() ?: 0L
                    )
                } ?: emptyList(),
                createdAt = (data["createdAt"] as? Number)?.toLong() ?: 0L,
                updatedAt = (data["updatedAt"] as? Number)?.toLong() ?: 0L,
                editableUntil = (data["editableUntil"] as? Number)?.toLong() ?: 0L,
                status = data["status"] as? String ?: "active"
            )
        }
    }
}
