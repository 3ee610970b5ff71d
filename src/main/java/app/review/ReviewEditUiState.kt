/*
 * Immutable snapshot of the review-edit form, keeping photos already saved on the review apart
 * from newly picked local URIs.
 */
package app.review

import android.net.Uri
import com.callevo.obvivik.data.model.Photo

data class ReviewEditUiState(
    val rating: Int = 0,
    val text: String = "",
    val existingPhotos: List<Photo> = emptyList(),
    val newPhotoUris: List<Uri> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val updated: Boolean = false,
)
