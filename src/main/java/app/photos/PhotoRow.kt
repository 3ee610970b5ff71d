/*
 * Shows a place's photos in a horizontal row and a full-size dialog for the chosen one. The
 * selected index is a single state shared by the row's content and PhotoViewer. Setting it opens
 * the dialog, and dismissing the dialog clears it. Zoom and offset live in the viewer and are
 * reset whenever the index changes.
 */
package app.photos

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.ActionFunction
import coil.compose.AsyncImage
import com.callevo.obvivik.data.model.Photo

/** A place's photos in a row; tapping one opens it in [PhotoViewer]. Nothing is drawn without photos. */
@Composable
fun PhotoRow(photos: List<Photo>) {
    if (photos.isNotEmpty()) {
        // A null index means no dialog. The row's content receives this state together with the
        // photos.
        val selectedPhoto = remember { mutableStateOf<Int?>(null) }
        @Suppress("UNCHECKED_CAST")
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = ActionFunction(6, photos, selectedPhoto) as LazyListScope.() -> Unit,
        )
        PhotoViewer(photos, selectedPhoto)
    }
}

/** The selected photo in full size over the screen; a double tap zooms it in or out. */
@Composable
fun PhotoViewer(photos: List<Photo>, selectedPhoto: MutableState<Int?>) {
    val index = selectedPhoto.value ?: return
    // These three values are keyed on index, so opening another photo starts again at scale 1 and
    // offset zero.
    val scale = remember(index) { mutableFloatStateOf(1f) }
    val offset = remember(index) { mutableStateOf(Offset.Zero) }
    val onDoubleTap = remember(index) { ActionFunction(1, scale, offset) }
    // Dismissing clears the selection. On the next composition the early return drops the dialog.
    Dialog(onDismissRequest = { selectedPhoto.value = null }) {
        AsyncImage(
            model = photos[index].url,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // These states are read inside the graphicsLayer block, so a zoom change
                    // redraws the layer without recomposing the image.
                    scaleX = scale.floatValue
                    scaleY = scale.floatValue
                    translationX = offset.value.x
                    translationY = offset.value.y
                }
                .pointerInput(index) { detectTapGestures(onDoubleTap = { onDoubleTap.invoke(it) }) },
        )
    }
}
