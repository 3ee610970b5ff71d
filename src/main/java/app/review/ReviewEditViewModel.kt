/*
 * Holds the edit form for one saved review, named by place and review ids from the navigation
 * route. On creation it loads the review into the state flow, setting isLoading around the request
 * and keeping any failure message. Picked photos are read into memory under a cap shared with
 * saved photos. Rating and text go through ReviewCreateInputHandler, while photo removal and
 * submit go to action objects given this view model.
 */
package app.review

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.map.SwitchAction
import app.placedetail.ReviewAction
import com.callevo.obvivik.data.model.Photo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.nav2.ReviewEdit
import app.places.PhotoUploader
import app.places.ReviewRepository
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReviewEditViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val reviewRepository: ReviewRepository,
    val photoRepository: PhotoUploader,
) : ViewModel() {

    val reviewId: String
    val placeId: String

    /**
     * Initializers run in declaration order, so the ids are set here before the loading block
     * below reads them.
     */
    init {
        val route = savedStateHandle.toRoute<ReviewEdit>()
        reviewId = route.reviewId
        placeId = route.placeId
    }

    val _uiState = MutableStateFlow(ReviewEditUiState())
    val uiState = _uiState

    val newPhotoBytes: MutableMap<String, ByteArray> = mutableMapOf()

    init {
        // isLoading is cleared on both success and failure, and a review with no text shows an
        // empty string.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val detail = reviewRepository.getOne(placeId, reviewId)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        rating = detail.rating,
                        text = detail.text ?: "",
                        existingPhotos = detail.photos,
                    )
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load review") }
            }
        }
    }

    fun addPhotos(uris: List<Uri>, resolver: ContentResolver) {
        val state = _uiState.value
        val current = state.newPhotoUris.toMutableList()
        // The cap of five counts saved and new photos together, so 2 saved plus 1 new leave 2
        // slots, and removing a saved photo frees one.
        val remaining = 5 - current.size - state.existingPhotos.size
        uris.take(remaining).forEach { uri ->
            val stream = resolver.openInputStream(uri) ?: return@forEach
            val bytes = stream.use { it.readBytes() }
            current.add(uri)
            // Bytes are keyed by the URI string, the same key form the creation view model uses.
            newPhotoBytes[uri.toString()] = bytes
        }
        _uiState.update { it.copy(newPhotoUris = current) }
    }

    fun onRatingChange(rating: Int) {
        ReviewCreateInputHandler(this, 0)(rating)
    }

    fun onCommentChange(text: String) {
        ReviewCreateInputHandler(this, 1)(text)
    }

    /** Drops a saved photo from the form; the backend has no call that removes it from the review. */
    fun removeExistingPhoto(photo: Photo) = _uiState.update { it.copy(existingPhotos = it.existingPhotos - photo) }

    fun removePhotoUri(uri: Uri) = ReviewAction(4, this, uri)()

    fun submit() {
        SwitchAction(this, 11)()
    }
}
