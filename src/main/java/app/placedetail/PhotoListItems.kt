/*
 * Shows one photo thumbnail as an item of a lazy list. The photo comes either from a place's photo
 * list or from a review's photos, and the smaller size and corner radius mark the review case.
 * Tapping the image writes its index into the caller-owned selectedPhoto state.
 */
package app.placedetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.callevo.obvivik.data.model.Photo
import com.callevo.obvivik.data.model.Review
import coil.compose.AsyncImage
import androidx.compose.foundation.shape.RoundedCornerShape

// items is the place's photo list, or the review whose photos are shown when fromReview is set
@Composable
fun LazyItemScope.PhotoListItems(items: Any, index: Int, selectedPhoto: MutableState<Int?>, fromReview: Boolean) {
    // items must be a List for the place case and a Review otherwise, or the cast throws
    // ClassCastException.
    val photos = if (!fromReview) items as List<Photo> else (items as Review).photos
    // index must lie within photos, or this throws IndexOutOfBoundsException.
    val photo = photos[index]
    // A blank thumbnailUrl, such as "" or " ", falls back to the full-size url.
    val url = photo.thumbnailUrl.ifBlank { photo.url }
    val size = if (!fromReview) 100.dp else 60.dp
    val radius = if (!fromReview) 8.dp else 6.dp
    // Keyed on index so the same lambda is reused across recompositions. It keeps the
    // selectedPhoto captured when it was first built.
    val onClick = remember(index) {
        { selectedPhoto.value = index }
    }
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.size(size).clip(RoundedCornerShape(radius)).clickable(onClick = onClick),
        contentScale = ContentScale.Crop
    )
}
