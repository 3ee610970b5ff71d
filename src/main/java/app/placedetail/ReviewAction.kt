/*
 * Packs a click into a zero-argument function that casts its target and item according to the
 * integer kind, then calls a callback or changes a view model's state. Review kinds take a Review
 * item, and photo kinds take a Uri.
 */
package app.placedetail

import android.net.Uri
import app.review.ReviewCreateViewModel
import app.review.ReviewEditViewModel
import com.callevo.obvivik.data.model.Review
import kotlinx.coroutines.flow.update

// One click action per kind; the target and the item depend on the kind.
class ReviewAction(
    private val kind: Int,
    private val target: Any,
    private val item: Any,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kind 0 passes review and place ids to a two-argument callback. Kind 1 deletes through
        // the detail view model. Kind 2 passes the place id. Kind 3 removes a photo when creating,
        // and any other kind removes one when editing. A mismatched target or item throws
        // ClassCastException at click time.
        when (kind) {
            0 -> {
                val review = item as Review
                (target as (Any?, Any?) -> Unit).invoke(review.id, review.placeId)
            }
            1 -> (target as PlaceDetailViewModel).onDeleteReview((item as Review).id)
            2 -> (target as (Any?) -> Unit)((item as Review).placeId)
            3 ->
                (target as ReviewCreateViewModel).run {
                    val uri = item as Uri
                    // Photo bytes are keyed by the Uri string while the state holds the Uri, so
                    // both are removed to keep them in step.
                    photoBytes.remove(uri.toString())
                    _uiState.update { state ->
                        state.copy(photoUris = state.photoUris - uri)
                    }
                }
            else ->
                (target as ReviewEditViewModel).run {
                    val uri = item as Uri
                    newPhotoBytes.remove(uri.toString())
                    _uiState.update { state ->
                        state.copy(newPhotoUris = state.newPhotoUris - uri)
                    }
                }
        }
    }
}
