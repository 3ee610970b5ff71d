/*
 * Holds the review-creation form for the place whose id comes from the navigation route. The UI
 * reads a read-only view of the state flow, and picked photos are read fully into memory as they
 * are added. Rating, text, photo removal and submit are passed to callback and action objects that
 * receive this view model, which exposes both repositories to them.
 */
package app.review

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.map.SwitchAction
import app.placedetail.ReviewAction
import app.nav2.ReviewCreate
import app.places.PhotoUploader
import app.places.ReviewRepository
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReviewCreateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val reviewRepository: ReviewRepository,
    val photoRepository: PhotoUploader,
) : ViewModel() {

    val placeId: String = savedStateHandle.toRoute<ReviewCreate>().placeId

    val _uiState = MutableStateFlow(ReviewCreateUiState())
    val uiState: StateFlow<ReviewCreateUiState> = _uiState.asStateFlow()

    // Photo bytes read from the picked URIs, keyed by URI string
    val photoBytes: MutableMap<String, ByteArray> = mutableMapOf()

    fun addPhotos(uris: List<Uri>, resolver: ContentResolver) {
        val current = _uiState.value.photoUris.toMutableList()
        // At most five photos in total, so with 3 already picked only the first 2 new URIs are
        // tried, and with 5 none are.
        val remaining = 5 - current.size
        val accepted = uris.take(remaining)
        // A URI whose stream cannot be opened is skipped but still used up one of the slots taken
        // above.
        accepted.forEach { uri ->
            val stream = resolver.openInputStream(uri) ?: return@forEach
            val bytes = stream.use { it.readBytes() }
            current.add(uri)
            photoBytes[uri.toString()] = bytes
        }
        _uiState.update { it.copy(photoUris = current) }
    }

    fun onRatingChange(rating: Int) = ReviewTextCallback(this)(rating)

    fun onCommentChange(text: String) = ReviewTextChangedCallback(this)(text)

    fun removePhotoUri(uri: Uri) = ReviewAction(3, this, uri)()

    fun submit() {
        SwitchAction(this, 10)()
    }
}
