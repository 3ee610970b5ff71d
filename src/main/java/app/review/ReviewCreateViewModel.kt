package app.review

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.map.util.readAllBytes
import app.nav2.ReviewCreate
import app.places.PhotoUploader
import app.places.ReviewRepository
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ReviewCreateViewModel(
    savedStateHandle: SavedStateHandle,
    private val reviewRepository: ReviewRepository,
    private val photoRepository: PhotoUploader,
) : ViewModel() {

    val reviewId: String = savedStateHandle.toRoute<ReviewCreate>().placeId

    val _uiState = MutableStateFlow(ReviewCreateUiState())
    val uiState: StateFlow<ReviewCreateUiState> = _uiState.asStateFlow()

    // Photo bytes read from the picked URIs, keyed by URI string
    private val photoBytes: MutableMap<String, ByteArray> = mutableMapOf()

    /**
     * Caps picked photos at five. With 3 already held, only the first 2 new URIs are tried.
     */
    fun addPhotos(uris: List<Uri>, resolver: ContentResolver) {
        val current = _uiState.value.photoUris.toMutableList()
        val remaining = 5 - current.size
        val accepted = uris.take(remaining)
        accepted.forEach { uri ->
            val stream = resolver.openInputStream(uri) ?: return@forEach
            val bytes = stream.use { it.readAllBytes() }
            current.add(uri)
            // Keyed by string, so a URI picked twice keeps one byte entry.
            photoBytes[uri.toString()] = bytes
        }
        _uiState.update { it.copy(photoUris = current) }
    }
}
