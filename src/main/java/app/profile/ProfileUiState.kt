/*
 * Holds the immutable snapshot the profile screen renders, which is replaced through copy on each
 * change.
 */
package app.profile

import com.callevo.obvivik.data.model.AppUser
import com.callevo.obvivik.data.model.Place
import com.callevo.obvivik.data.model.Review

data class ProfileUiState(
    val user: AppUser?,
    val isAuthenticated: Boolean,
    val selectedTab: Int,
    val places: List<Place>,
    val reviews: List<Review>,
    val isLoading: Boolean,
    val error: String?,
)
