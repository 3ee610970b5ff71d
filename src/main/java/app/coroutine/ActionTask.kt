package app.coroutine

import app.review.ReviewEditUiState
import app.review.ReviewEditViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Suspend body launched by SwitchAction; kind 9 saves an edited review: its rating and text, then
 * each newly picked photo. The completion argument is always null at the launch site.
 */
class ActionTask(
    val first: Any?,
    val second: Any?,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // first: the view model, second: the form taken when update was pressed.
            9 -> with(first as ReviewEditViewModel) {
                val form = second as ReviewEditUiState
                _uiState.update { it.copy(isLoading = true, error = null) }
                try {
                    reviewRepository.updateReview(reviewId, form.rating, form.text.trim())
                    // A photo with no bytes read is skipped.
                    for (uri in form.newPhotoUris) {
                        val bytes = newPhotoBytes[uri.toString()] ?: continue
                        photoRepository.uploadPhoto(bytes, "review", reviewId)
                    }
                    // updated takes the screen back to the place.
                    _uiState.update { it.copy(isLoading = false, updated = true) }
                } catch (e: Exception) {
                    _uiState.update { it.copy(isLoading = false, error = e.message) }
                }
            }
        }
    }
}
