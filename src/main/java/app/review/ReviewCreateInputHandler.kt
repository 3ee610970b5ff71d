/*
 * Sets one field of ReviewEditViewModel's UI state per call, chosen by kind: 0 casts the value to
 * Int for the rating, any other kind casts it to String for the text. Each call returns Unit.
 */
package app.review

import kotlinx.coroutines.flow.update

// Rating (kind 0) and text input handlers for the review edit state
class ReviewCreateInputHandler(
    private val owner: ReviewEditViewModel,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (kind) {
        0 -> {
            val captured = value as Int
            owner._uiState.update { it.copy(rating = captured) }
            Unit
        }
        else -> {
            val captured = value as String
            // Text over 500 characters is ignored, not cut, so a 501-character paste leaves the
            // previous text unchanged.
            if (captured.length <= 500) owner._uiState.update { it.copy(text = captured) }
            Unit
        }
    }
}
