/*
 * Holds everything the place detail screen renders for one place, including load, error,
 * ownership, report and login-prompt flags.
 */
package app.placedetail

import com.callevo.obvivik.data.model.Place
import com.callevo.obvivik.data.model.Review

data class PlaceDetailUiState(
    val place: Place? = null,
    val reviews: List<Review> = emptyList(),
    val isLoading: Boolean = false,
    val message: String? = null,
    val canEdit: Boolean = false,
    val reportReceived: Boolean = false,
    val showLoginPrompt: Boolean = false,
)
