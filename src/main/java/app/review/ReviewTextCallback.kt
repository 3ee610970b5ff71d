package app.review

import kotlinx.coroutines.flow.update

/** Stores the selected rating in the UI state. */
class ReviewTextCallback(
    private val viewModel: ReviewCreateViewModel,
) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        viewModel._uiState.update { it.copy(rating = rating) }
    }
}

/** Stores the entered review text in the UI state; input longer than 500 characters is ignored. */
class ReviewTextChangedCallback(
    private val viewModel: ReviewCreateViewModel,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Longer input is dropped rather than truncated, so a 501-character paste leaves the
        // previous text unchanged.
        if (text.length <= 500) {
            viewModel._uiState.update { it.copy(text = text) }
        }
    }
}
