/*
 * Keeps the detail screen state for the place whose id comes from the navigation route, in one
 * MutableStateFlow that is exposed read-only as uiState. loadPlace fills the place, its reviews
 * and the edit flag from the repositories, and deleting a review or uploading a photo each end by
 * calling loadPlace again. Nothing is loaded until loadPlace is called from outside. On creation,
 * a signed-out user's view counter in shared preferences can raise a login prompt, which
 * resetState hides again.
 */
package app.placedetail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.network.ApiService as NetworkService
import app.nav2.PlaceDetail
import app.places.PhotoUploader
import app.places.PlaceRepository
import app.places.ReviewRepository
import app.places.UserRepository
import analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import report.ReportReason
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PlaceDetailViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
    private val placeRepository: PlaceRepository,
    private val reviewRepository: ReviewRepository,
    private val authRepository: UserRepository,
    private val photoRepository: PhotoUploader,
    private val networkService: NetworkService,
) : ViewModel() {
    /**
     * Read once from the route arguments; every repository call below uses this id.
     */
    val placeId: String = savedStateHandle.toRoute<PlaceDetail>().placeId

    val _uiState = MutableStateFlow(PlaceDetailUiState())
    val uiState = _uiState.asStateFlow()

    init {
        // The counter runs across ViewModel instances, so it grows with each detail screen opened
        // while signed out.
        val engagement = context.getSharedPreferences("engagement", Context.MODE_PRIVATE)
        if (!authRepository.isSignedIn()) {
            val viewCount = engagement.getInt("detail_view_count", 0) + 1
            engagement.edit().putInt("detail_view_count", viewCount).apply()
            // Starting from 0, the third signed-out view gives viewCount 3, shows the prompt and
            // resets the counter, so the prompt returns every third view.
            if (viewCount >= 3) {
                engagement.edit().putInt("detail_view_count", 0).apply()
                _uiState.update { it.copy(showLoginPrompt = true) }
                Analytics.getAnalytics().logEvent("login_prompt_shown", null)
            }
        }
    }

    fun resetState() {
        _uiState.update { it.copy(showLoginPrompt = false) }
    }

    /**
     * A failed delete is swallowed by runCatching, and the place is reloaded either way.
     */
    fun onDeleteReview(reviewId: String) {
        viewModelScope.launch {
            runCatching { reviewRepository.deleteReview(reviewId) }
            loadPlace()
        }
    }

    fun loadPlace() {
        viewModelScope.launch {
            // isLoading is cleared after the try, on success and error alike.
            _uiState.update { it.copy(isLoading = true) }

            try {
                // The place is fetched first; if that throws, reviews are not fetched and place
                // and reviews keep their previous values.
                val place = placeRepository.getPlace(placeId)
                val reviews = reviewRepository.getReviewsForPlace(placeId)
                    // Review order follows the backend's order.
                    _uiState.update { state ->
                        state.copy(
                            place = place,
                            reviews = reviews,
                        )
                    }
                    // canEdit is only ever set to true here; a later load never sets it back to
                    // false.
                    val isOwnerVal = place.createdBy == authRepository.auth.currentUser?.uid
                    if (isOwnerVal) {
                        _uiState.update { it.copy(canEdit = true) }
                    }
            } catch (e: Exception) {
                    // Only message changes on failure; a message set earlier stays until replaced.
                    _uiState.update { it.copy(message = e.message) }
            }
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /** Reports the place for the reason picked in the sheet; the snackbar confirms it. */
    fun reportPlace(reason: ReportReason) {
        viewModelScope.launch {
            try {
                // The enum constant's name is sent lowercased.
                placeRepository.reportPlace(placeId, reason.name.lowercase())
                _uiState.update { it.copy(reportReceived = true) }
            } catch (e: Exception) {
                _uiState.update { it.copy(message = e.message) }
            }
        }
    }

    /** Uploads a picked photo to the place, then reloads so it shows. */
    fun uploadPhoto(bytes: ByteArray) {
        viewModelScope.launch {
            try {
                photoRepository.uploadPhoto(bytes, "place", placeId)
            } catch (e: Exception) {
                _uiState.update { it.copy(message = e.message) }
            }
            // Runs after a failed upload too, so the screen is refreshed either way.
            loadPlace()
        }
    }
}
