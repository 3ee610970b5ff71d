/*
 * Draws one review row inside a list scope, with item as the row index into reviews; the scope
 * argument is not used. Kind 0 draws a ReviewCard whose edit and delete go through ReviewAction
 * kinds 0 and 1. Kind 1 draws a clickable card with the review's photos and a confirm dialog for
 * deletion. Any other kind draws nothing.
 */
package app.placedetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.helpers.PhotoRow
import app.ui.helpers.ReviewCard
import com.callevo.obvivik.data.model.Review

class ReviewsContent(
    private val reviews: Any,
    private val viewModel: Any,
    private val onAction: Any,
    private val kind: Int,
) {
    /**
     * item is an index into reviews.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any?, item: Any?) {
        when (kind) {
            0 -> run {
                // An index outside reviews throws here.
                val review = (reviews as List<*>)[item as Int] as Review
                // This reads the StateFlow value once; a later title change does not by itself
                // recompose this row.
                val placeName = (viewModel as PlaceDetailViewModel).uiState.value.place?.title
                // The keys make the action objects be rebuilt only when the callback or review
                // changes, so ReviewCard gets the same lambdas across recompositions.
                val onEdit = remember(onAction, review) { ReviewAction(0, onAction, review) }
                val onDelete = remember(viewModel, review) { ReviewAction(1, viewModel, review) }
                ReviewCard(
                    review = review,
                    placeName = placeName,
                    onEdit = onEdit,
                    onDelete = onDelete,
                )
            }
            1 -> run {
                val review = (reviews as List<*>)[item as Int] as Review
                // Each row keeps its own dialog flag, which resets when the row leaves
                // composition.
                val showDialog = remember { mutableStateOf(false) }
                // In kind 1 the viewModel slot carries a one-argument click callback, which
                // receives the review's place id through ReviewAction kind 2.
                val onClick = viewModel as (Any?) -> Unit
                Card(
                    modifier = Modifier.fillMaxWidth()
                        .clickable(onClick = remember(onClick, review) { ReviewAction(2, onClick, review) }),
                ) {
                    // PhotoRow gets the same state object; the dialog below shows whenever its
                    // value is true.
                    PhotoRow(review = review, showDeleteDialog = showDialog)
                }
                if (showDialog.value) {
                    // In kind 1 onAction is a one-argument delete callback that receives the
                    // review id on confirm, after which the dialog closes.
                    val onDelete = onAction as (Any?) -> Unit
                    AlertDialog(
                        onDismissRequest = remember { { showDialog.value = false } },
                        confirmButton = {
                            TextButton(onClick = {
                                onDelete(review.id)
                                showDialog.value = false
                            }) { Text("Delete") }
                        },
                        dismissButton = {
                            TextButton(onClick = { showDialog.value = false }) { Text("Cancel") }
                        },
                        title = { Text("Delete review?") },
                    )
                }
            }
        }
    }
}
