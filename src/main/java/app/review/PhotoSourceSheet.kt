/*
 * Builds the body of a bottom sheet with two tappable rows, camera and gallery, each with an icon
 * and a label. The camera row runs CameraLaunchAction, which closes the sheet through
 * pendingPhotoSheet, stores a FileProvider URI for a new cache temp file in photoUri and launches
 * cameraLauncher with that URI. The gallery row runs GalleryLaunchAction with galleryLauncher and
 * the same pendingPhotoSheet state, so both rows share it.
 */
package app.review

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.net.Uri
import com.alperalbayrak.fountainpen.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.PhotoCamera

/** Content of the bottom sheet offering camera or gallery as the photo source. */
fun photoSourceSheetContent(
    context: Context,
    cameraLauncher: ActivityResultLauncher<Uri>,
    galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    pendingPhotoSheet: MutableState<Boolean>,
    photoUri: MutableState<Uri?>,
): @Composable ColumnScope.() -> Unit = {
    val launcher = cameraLauncher
    Column(
        modifier = Modifier.padding(bottom = 32.dp),
    ) {
        // The action is cached while context and launcher stay the same, and the two state holders
        // are captured when it is first built, so callers must pass the same MutableState
        // instances across recompositions.
        val onCameraClick: () -> Unit = androidx.compose.runtime.remember(context, launcher) { CameraLaunchAction(context, launcher, pendingPhotoSheet, photoUri) }
        // clickable comes before padding, so the whole padded row takes the tap, not just the icon
        // and text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onCameraClick)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.PhotoCamera,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
            // This 16dp gap between icon and label matches the gallery row, so both rows line up.
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                stringResource(R.string.review_photo_camera),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // Keyed only on galleryLauncher, so the pendingPhotoSheet state is captured at first
        // build.
        val onGalleryClick: () -> Unit = androidx.compose.runtime.remember(galleryLauncher) {
            GalleryLaunchAction(galleryLauncher, pendingPhotoSheet)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onGalleryClick)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.PhotoLibrary,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                stringResource(R.string.review_photo_gallery),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
