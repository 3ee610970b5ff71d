/*
 * Runs one of four coroutine bodies chosen by kind, casting the captured object to the type that
 * branch needs; any other kind throws IllegalStateException. The three view model branches follow
 * one pattern. Each sets isLoading in a state flow, calls a repository, then clears isLoading
 * along with either the loaded data or the exception message. Because of this, a caught exception
 * never leaves the flag set. Each branch returns Unit.
 */
package app.obvivik.task

import analytics.Analytics
import com.callevo.obvivik.MainActivity
import com.callevo.obvivik.data.model.Place
import com.callevo.obvivik.data.model.Review
import app.network.ApiEndpoint as CloudFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.place2.PlaceCreateViewModel
import app.review.ReviewEditViewModel
import app.settings.SettingsViewModel

/** Coroutine bodies for view models, UI nodes and the main activity, selected by [kind]. */
class TaskLambda(
    val captured: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            1 -> {
                val viewModel = captured as PlaceCreateViewModel
                // Raising isLoading before the suspending call lets observers see the load in
                // progress. Each update applies its copy atomically.
                viewModel.searchState.update { it.copy(isLoading = true) }
                try {
                    val place: Place = viewModel.placeRepository.getPlace(viewModel.placeId)
                    viewModel.searchState.update {
                        it.copy(title = place.title, description = place.subtitle, isLoading = false)
                    }
                } catch (e: Exception) {
                    viewModel.searchState.update { it.copy(isLoading = false, message = e.message) }
                }
                Unit
            }
            3 -> {
                val viewModel = captured as ReviewEditViewModel
                viewModel.uiState.update { it.copy(isLoading = true) }
                try {
                    val reviews: List<Review> = viewModel.reviewRepository.getReviewsForPlace(viewModel.placeId)
                    // The review is found by id among all reviews of the place. A missing id sets
                    // the fixed error message instead of throwing.
                    val review = reviews.firstOrNull { it.id == viewModel.reviewId }
                    if (review != null) {
                        viewModel.uiState.update {
                            it.copy(
                                rating = review.rating,
                                text = review.text,
                                existingPhotos = review.photos,
                                isLoading = false,
                            )
                        }
                    } else {
                        viewModel.uiState.update { it.copy(isLoading = false, error = "Review not found") }
                    }
                } catch (e: Exception) {
                    viewModel.uiState.update { it.copy(isLoading = false, error = e.message) }
                }
                Unit
            }
            4 -> {
                val viewModel = captured as SettingsViewModel
                val authRepository = viewModel.authRepository
                // Clearing error drops any message left by an earlier failed attempt.
                viewModel.uiState.update { it.copy(isLoading = true, error = null) }
                try {
                    // The deletion request must succeed before the event is logged and the user is
                    // signed out. If the request fails, the session stays in place and only error
                    // is set.
                    authRepository.networkService.request(CloudFunction.REQUEST_ACCOUNT_DELETION, emptyMap())
                    Analytics.getAnalytics().logEvent("delete_account_requested", null)
                    authRepository.auth.signOut()
                    // Setting userState to null lets its observers see no user at once.
                    authRepository.userState.value = null
                    viewModel.uiState.update { it.copy(isLoading = false, isAccountDeleted = true) }
                } catch (e: Exception) {
                    viewModel.uiState.update { it.copy(isLoading = false, error = e.message) }
                }
                Unit
            }
            11 -> {
                (captured as MainActivity).authRepository.syncCurrentUser()
                Unit
            }
            else -> throw IllegalStateException("Unknown kind: $kind")
        }
    }
}
