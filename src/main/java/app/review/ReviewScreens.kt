/*
 * Both screens follow one pattern. Each collects the view model's state and keeps the photo sheet
 * flag and a camera Uri in remembered state. It registers camera and gallery launchers whose
 * results go to the view model, shows errors in a snackbar and calls onBack once the done flag
 * turns true. The create and edit versions differ only in the view model, the content composable,
 * the done flag and the kind numbers passed to the shared helper classes.
 */
package app.review

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.auth.ButtonContentLambda
import app.background.CoroutineTask
import app.place2.ComposeCallback
import app.placedetail.ReviewCreateContent
import app.placedetail.ReviewEditContent
import app.ui.ActionFunction
import kotlinx.coroutines.CoroutineScope

/**
 * Writing a review of a place: rating, text and up to five photos from the camera or the gallery.
 * Once the review is saved the screen goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun ReviewCreateScreen(onBack: () -> Unit, viewModel: ReviewCreateViewModel) {
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val showPhotoSourceDialog = remember { mutableStateOf(false) }
    // The camera launcher's callback and the sheet content both receive this same state object.
    val photoUri = remember { mutableStateOf<Uri?>(null) }
    // Both launchers are registered here, outside the conditional sheet. They stay registered
    // after the sheet leaves composition, so a result that arrives later is still delivered.
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture(),
        ComposeCallback.setPhotoPicker(viewModel, photoUri, context),
    )
    // The picker lets the user choose at most five items in one pick, and each result list is
    // passed on as it comes.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) {
        ActionFunction(7, viewModel, context).invoke(it)
    }
    // The effect is keyed on the error, so it restarts each time the error value changes,
    // including when it changes back to null.
    LaunchedEffect(uiState.value.error, block = CoroutineTask(uiState, snackbarHostState, viewModel, null, 11) as suspend CoroutineScope.() -> Unit)
    // The effect is keyed on the flag. When the flag turns true the effect reruns and leaves the
    // screen; a false value does nothing.
    LaunchedEffect(uiState.value.submitted) {
        if (uiState.value.submitted) onBack()
    }
    Scaffold(
        topBar = ButtonContentLambda(8, onBack) as @Composable () -> Unit,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        ReviewCreateContent(padding, viewModel, uiState, showPhotoSourceDialog)
    }
    // The sheet is composed only while the flag is true. Dismissing it clears the flag, which
    // removes the sheet on the next composition.
    if (showPhotoSourceDialog.value) {
        ModalBottomSheet(
            onDismissRequest = { showPhotoSourceDialog.value = false },
            content = photoSourceSheetContent(context, cameraLauncher, galleryLauncher, showPhotoSourceDialog, photoUri),
        )
    }
}

/**
 * Editing one of my reviews: its rating, text and photos (saved ones can be dropped, new ones
 * added). Once the review is updated the screen goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun ReviewEditScreen(onBack: () -> Unit, viewModel: ReviewEditViewModel) {
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val showPhotoSourceDialog = remember { mutableStateOf(false) }
    val photoUri = remember { mutableStateOf<Uri?>(null) }
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture(),
        ComposeCallback.setPhotoPicker(viewModel, photoUri, context),
    )
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) {
        ActionFunction(9, viewModel, context).invoke(it)
    }
    LaunchedEffect(uiState.value.error, block = CoroutineTask(uiState, snackbarHostState, viewModel, null, 13) as suspend CoroutineScope.() -> Unit)
    // Same as the create screen, but it waits for updated rather than submitted.
    LaunchedEffect(uiState.value.updated) {
        if (uiState.value.updated) onBack()
    }
    Scaffold(
        topBar = ButtonContentLambda(10, onBack) as @Composable () -> Unit,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        ReviewEditContent(padding, viewModel, uiState, showPhotoSourceDialog)
    }
    if (showPhotoSourceDialog.value) {
        ModalBottomSheet(
            onDismissRequest = { showPhotoSourceDialog.value = false },
            content = photoSourceSheetContent(context, cameraLauncher, galleryLauncher, showPhotoSourceDialog, photoUri),
        )
    }
}
