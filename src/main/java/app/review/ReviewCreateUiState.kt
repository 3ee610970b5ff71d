/*
 * Immutable snapshot of the review-creation form, replaced through copy on each change.
 */
package app.review

import android.net.Uri

data class ReviewCreateUiState(
    val rating: Int = 0,
    val text: String = "",
    val photoUris: List<Uri> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val submitted: Boolean = false,
)
