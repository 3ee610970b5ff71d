/*
 * Callback that reads its two values according to mode. In mode 0 they are a review id and a place
 * id, and it opens the review editor. In any other mode they are latitude and longitude.
 */
package app.nav2

import androidx.navigation.NavController

class `ResultCallback`(val navController: NavController, val mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): `Any`? {
        when (mode) {
            0 -> {
                val reviewId = first as String
                val placeId = second as String
                navController.navigate(ReviewEdit(reviewId, placeId))
            }
            else -> {
                val latitude = first as Double
                val longitude = second as Double
                // Hand the picked coordinates back to the previous screen, then return to it
                navController.previousBackStackEntry?.savedStateHandle?.let { handle ->
                    handle["picked_lat"] = latitude
                    handle["picked_lng"] = longitude
                }
                // The pop still happens when there is no previous entry, and in that case the
                // coordinates are dropped.
                navController.popBackStack()
            }
        }
        return Unit
    }
}
