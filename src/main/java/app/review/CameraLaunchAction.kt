package app.review

import android.content.Context
import androidx.core.content.FileProvider
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import android.net.Uri
import java.io.File

/** Hides the photo source sheet, creates a temp file in the cache dir and lets the camera write into it. */
fun CameraLaunchAction(
    context: Context,
    launcher: ActivityResultLauncher<Uri>,
    pendingPhotoSheet: MutableState<Boolean>,
    photoUri: MutableState<Uri?>,
): () -> Unit = {
    pendingPhotoSheet.value = false
    val file = File.createTempFile("review_photo_", ".jpg", context.cacheDir)
    val uri = FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileprovider",
        file,
    )
    photoUri.value = uri
    launcher.launch(uri)
}
