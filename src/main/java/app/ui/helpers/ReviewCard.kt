/*
 * Renders reviews in two places that share ReviewPhotos. ReviewCard appears on a place's detail.
 * PhotoRow appears in the profile, where the part above the photos comes from PlaceContentLambda.
 * ReviewCard owns its delete confirmation, while PhotoRow only passes the caller's dialog flag on.
 */
package app.ui.helpers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.photos.PhotoViewer
import app.place.PlaceContentLambda
import app.placedetail.CancelButton
import app.placedetail.DeleteReviewButton
import app.placedetail.EditReviewButton
import app.placedetail.OkButton
import app.ui.ActionFunction
import app.ui.RatingBar
import com.callevo.obvivik.data.model.Review
import com.google.firebase.auth.FirebaseAuth

/**
 * A review on the place detail: author, stars, text and photos. The signed-in author gets edit and
 * delete while the review is editable; delete asks first.
 */
@Composable
fun ReviewCard(review: Review, placeName: String?, onEdit: () -> Unit, onDelete: () -> Unit) {
    // Remembered per card, so each review's confirmation is independent.
    val confirmDelete = remember { mutableStateOf(false) }
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(review.userName, style = MaterialTheme.typography.titleSmall)
            RatingBar(rating = review.rating, starSize = 16.dp)
            if (review.text.isNotBlank()) {
                Text(review.text, modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium)
            }
            ReviewPhotos(review)
            // With no signed-in user the right side is null, so a review with a non-null userId
            // never counts as mine.
            val mine = review.userId == FirebaseAuth.getInstance().currentUser?.uid
            // editableUntil is compared with the clock only when the card composes. For example,
            // with editableUntil 1000, a time of 999 shows the buttons and a time of 1000 hides
            // them.
            if (mine && System.currentTimeMillis() < review.editableUntil) {
                Row {
                    TextButton(onClick = onEdit) { EditReviewButton() }
                    TextButton(onClick = { confirmDelete.value = true }) { DeleteReviewButton() }
                }
            }
        }
    }
    // Confirm closes the dialog before calling onDelete, while dismiss and tapping outside only
    // close it. With a null placeName the text slot is null, so the dialog has no body.
    if (confirmDelete.value) {
        AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete.value = false
                    onDelete()
                }) { OkButton() }
            },
            dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { CancelButton() } },
            title = { Row { DeleteReviewButton() } },
            text = placeName?.let { { Text(it) } },
        )
    }
}

/** One of my reviews in the profile: stars, a delete button while it is editable, the text, then its photos. */
@Composable
fun PhotoRow(review: Review, showDeleteDialog: MutableState<Boolean>) {
    // The lambda is remembered with the review and the flag as keys, so it is rebuilt only when
    // one of them changes.
    @Suppress("UNCHECKED_CAST")
    val body = remember(review, showDeleteDialog) {
        PlaceContentLambda(4, review, showDeleteDialog) as @Composable ColumnScope.() -> Unit
    }
    Column {
        // body is a ColumnScope extension, called here with this Column as its receiver.
        body()
        ReviewPhotos(review)
    }
}

/** The photos of a review in a row; tapping one opens it in the viewer. */
@Composable
private fun ReviewPhotos(review: Review) {
    // With no photos nothing is drawn, not even the viewer, and the selection state is dropped
    // while the list is empty.
    if (review.photos.isNotEmpty()) {
        // The row's items and PhotoViewer share this state; null means no photo is chosen.
        val selectedPhoto = remember { mutableStateOf<Int?>(null) }
        @Suppress("UNCHECKED_CAST")
        LazyRow(
            contentPadding = PaddingValues(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = ActionFunction(3, review, selectedPhoto) as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
        )
        PhotoViewer(review.photos, selectedPhoto)
    }
}
