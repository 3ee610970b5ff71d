/*
 * Draws one review photo as an 80dp square, cropped and clipped to rounded corners, with a small
 * error-coloured circle in its top-right corner that calls onRemove. The photo parameter is
 * untyped, so the same thumbnail can show a saved Photo or any other value Coil accepts as a
 * model, such as a picked Uri.
 */
package app.review

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.alperalbayrak.fountainpen.R
import com.callevo.obvivik.data.model.Photo

/** A photo of a review form, a picked Uri or a saved [Photo], with a small remove button in its corner. */
@Composable
fun PhotoThumbnail(photo: Any, onRemove: () -> Unit) {
    Box(modifier = Modifier.size(80.dp)) {
        // A Photo loads its thumbnailUrl, or its url when the thumbnail is blank. Any other value
        // goes to Coil unchanged.
        AsyncImage(
            model = if (photo is Photo) photo.thumbnailUrl.ifBlank { photo.url } else photo,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        // Padding comes before size and background in the chain. The 22dp circle therefore sits
        // 2dp in from the corner, and the tap area is the circle's 22dp box, not including the
        // padding.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(2.dp)
                .size(22.dp)
                .background(MaterialTheme.colorScheme.error, CircleShape)
                .clickable(onClick = onRemove),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Filled.Close,
                contentDescription = stringResource(R.string.review_delete),
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.onError,
            )
        }
    }
}
