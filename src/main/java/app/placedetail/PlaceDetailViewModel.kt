package app.placedetail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.map.util.NetworkService
import app.nav2.PlaceDetail
import app.places.PhotoUploader
import app.places.PlaceRepository
import app.places.ReviewRepository
import app.places.UserRepository
import app.view.tree.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlaceDetailViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val placeRepository: PlaceRepository,
    private val reviewRepository: ReviewRepository,
    private val authRepository: UserRepository,
    private val photoRepository: PhotoUploader,
    private val networkService: NetworkService,
) : ViewModel() {
    /**
     * Reading the route throws if the arguments do not match PlaceDetail.
     */
    private val placeId: String = savedStateHandle.toRoute<PlaceDetail>().placeId

    private val _uiState = MutableStateFlow(PlaceDetailUiState())
    val uiState = _uiState.asStateFlow()

    init {
        val engagement = context.getSharedPreferences("engagement", Context.MODE_PRIVATE)
        loadPlace()
        if (!authRepository.isSignedIn) {
            // Counts views by signed out users only. Example: visits store 1, then 2; the third
            // reaches 3, stores 0 and shows the prompt.
            val viewCount = engagement.getInt("detail_view_count", 0) + 1
            engagement.edit().putInt("detail_view_count", viewCount).apply()
            if (viewCount >= 3) {
                engagement.edit().putInt("detail_view_count", 0).apply()
                _uiState.update { it.copy(showLoginPrompt = true) }
                Analytics.getInstance().logEvent("login_prompt_shown", null)
            }
        }
    }

    /**
     * Clears only the login prompt flag.
     */
    fun resetState() {
        _uiState.update { it.copy(showLoginPrompt = false) }
    }

    fun onDeleteReview(reviewId: String) {
        viewModelScope.launch {
            reviewRepository.deleteReview(reviewId)
            // The reload runs after deleteReview returns, whatever its outcome, so the list is
            // fetched again.
            loadPlace()
        }
    }

    fun loadPlace() {
        viewModelScope.launch {
            // isLoading is cleared after the when, on success, error and loading alike.
            _uiState.update { it.copy(isLoading = true) }

            when (val result = placeRepository.getPlaceById(placeId)) {
                is Result.Success -> {
                    // Review order follows the map's iteration order.
                    _uiState.update { state ->
                        state.copy(
                            place = result.data,
                            reviews = result.data.reviews.values.toList(),
                        )
                    }
                    // isOwner is only ever set to true here; a later load never sets it back to
                    // false.
                    var isOwnerVal = false
                    result.data.reviews.values.forEach { review ->
                        if (review.isOwner) {
                            isOwnerVal = true
                        }
                    }
                    if (isOwnerVal) {
                        _uiState.update { it.copy(isOwner = true) }
                    }
                }

                is Result.Error -> {
                    _uiState.update { it.copy(error = result.message) }
                }

                // A Loading result changes nothing but the loading flag.
                Result.Loading -> {}
            }
            _uiState.update { it.copy(isLoading = false) }
        }
    }

}
