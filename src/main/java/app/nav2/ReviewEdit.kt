/*
 * Navigation route holding a review id and a place id, encoded by ReviewEditSerializer.
 */
package app.nav2

import kotlinx.serialization.Serializable

@Serializable(
    with = ReviewEditSerializer::class
)
data class ReviewEdit(
    val reviewId: String,
    val placeId: String,
) : Route {
    companion object
}
