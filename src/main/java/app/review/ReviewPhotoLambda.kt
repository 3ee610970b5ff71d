/*
 * Draws one saved review photo by position, so a Photo list given at construction can be rendered
 * item by item from an index.
 */
package app.review

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.callevo.obvivik.data.model.Photo

// Row item showing the thumbnail of an existing photo, falling back to the full URL
class ReviewPhotoLambda(
    private val captured: List<Photo>,
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within the captured list, or the lookup throws.
        val photo = captured[index]
        // ifBlank also catches empty or whitespace-only thumbnails, and the image is cropped into
        // an 80 dp square with rounded corners.
        AsyncImage(
            model = photo.thumbnailUrl.ifBlank { photo.url },
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
    }
}
