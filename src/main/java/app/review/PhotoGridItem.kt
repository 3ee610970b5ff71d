/*
 * Builds the content lambda for one cell of a lazy photo list: the index picks a URI from
 * photoUris, and the runtime type of viewModel picks the layout. Both branches hand a remembered
 * remove callback, bound to that URI, to the view model's removePhotoUri. Any view model type
 * other than the two handled draws nothing.
 */
package app.review

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import coil.compose.AsyncImage

/**
 * The lambda reads photoUris by index when it runs, so an index outside 0 until photoUris.size
 * throws; with three URIs, index 2 shows the last one.
 */
fun photoGridItem(
    photoUris: List<Uri>,
    viewModel: ViewModel,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val uri = photoUris[index]
    when (viewModel) {
        // Review create screen: thumbnail with a remove action
        is ReviewCreateViewModel -> {
            // remember keyed on viewModel and uri keeps one callback instance across
            // recompositions and builds a new one only when either key changes, so a tap removes
            // the URI shown in this cell.
            val onRemove: () -> Unit = androidx.compose.runtime.remember(viewModel, uri) { { viewModel.removePhotoUri(uri) } }
            PhotoThumbnail(uri, onRemove)
        }
        // Review edit screen: image with a small remove button in the top-end corner
        is ReviewEditViewModel -> {
            androidx.compose.foundation.layout.Box(
                modifier = Modifier.size(80.dp),
            ) {
                AsyncImage(
                    uri, null,
                    Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop,
                )
                val onRemove: () -> Unit = androidx.compose.runtime.remember(viewModel, uri) { { viewModel.removePhotoUri(uri) } }
                // Declared after the image so it draws on top; the 2dp padding keeps the 22dp
                // circle inside the 80dp frame.
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier
                        .align(androidx.compose.ui.Alignment.TopEnd)
                        .padding(2.dp)
                        .size(22.dp)
                        .background(MaterialTheme.colorScheme.error, CircleShape)
                        .clickable(onClick = onRemove),
                    contentAlignment = androidx.compose.ui.Alignment.Center,
                ) {
                    Icon(
                        Icons.Filled.Close,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = MaterialTheme.colorScheme.onError,
                    )
                }
            }
        }
    }
}
