package app.review

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState

/** Hides the photo source sheet and opens the photo picker for images. */
fun GalleryLaunchAction(
    launcher: ActivityResultLauncher<PickVisualMediaRequest>,
    pendingPhotoSheet: MutableState<Boolean>,
): () -> Unit = {
    pendingPhotoSheet.value = false
    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}
