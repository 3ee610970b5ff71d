/*
 * Shows one place's detail from PlaceDetailViewModel. The place is loaded when the screen enters
 * composition. Effects watch message, reportReceived and showLoginPrompt. Two local flags open the
 * report bottom sheet and the sign-in dialog outside the Scaffold. Edit actions appear only once a
 * place is loaded. The body draws AuthScreenContent2 with the photo picker launcher, and a spinner
 * is drawn over it while loading.
 */
package app.placedetail

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.AuthScreenContent2
import app.auth.ButtonContentLambda
import app.auth.PageLambda
import app.auth.ScreenContentLambda
import app.background.CoroutineTask
import app.ui.ActionFunction
import com.alperalbayrak.fountainpen.R
import kotlinx.coroutines.CoroutineScope
import app.place.ScreenContentLambda as PlaceScreenContent

/**
 * A place's detail: its info, photos and reviews, with report and write-a-review below, the edit
 * action for its creator, and the sign-in prompt for a signed-out viewer. The place is loaded each
 * time the screen is shown, so a review just written or changed is in the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun PlaceDetailScreen(
    onBack: () -> Unit,
    onWriteReview: (Any?) -> Unit,
    onEdit: (Any?) -> Unit,
    onEditReview: (Any?, Any?) -> Any?,
    onSignIn: () -> Unit,
    viewModel: PlaceDetailViewModel,
) {
    val uiState = viewModel.uiState.collectAsState()
    // The same collected state is viewed as MutableState<Any?> because the helper lambdas take
    // that type.
    val uiStateHolder = uiState.let { it as MutableState<Any?> }
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Both flags hold Any?, so the checks below compare with == true.
    val showReportSheet = remember { mutableStateOf<Any?>(false) }
    val showLoginPrompt = remember { mutableStateOf<Any?>(false) }
    // PickVisualMedia returns the picked Uri, or null when the picker is cancelled, and either
    // goes to ActionFunction kind 4.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        ActionFunction(4, context, viewModel).invoke(it)
    }
    // The Unit key means recomposition never reloads the place; only re-entering composition does.
    LaunchedEffect(Unit) { viewModel.loadPlace() }
    // Messages go to the snackbar through CoroutineTask kind 8.
    LaunchedEffect(uiState.value.message, block = CoroutineTask(uiStateHolder, snackbarHostState, viewModel, null, 8) as suspend CoroutineScope.() -> Unit)
    // A received report is confirmed through CoroutineTask kind 9, which also gets the context.
    LaunchedEffect(uiState.value.reportReceived, block = CoroutineTask(snackbarHostState, context, viewModel, uiStateHolder, null, 9) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(uiState.value.showLoginPrompt) {
        // The view model's request is copied into the local flag. The dialog reads only the local
        // flag, so it stays open after resetState runs.
        if (uiState.value.showLoginPrompt) {
            showLoginPrompt.value = true
            viewModel.resetState()
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = ScreenContentLambda(uiStateHolder, 8) as @Composable () -> Unit,
                navigationIcon = ButtonContentLambda(6, onBack) as @Composable () -> Unit,
                actions = { uiState.value.place?.let { PlaceDetailTopBarActions(uiState, it, onEdit) } },
            )
        },
        bottomBar = {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                // The report button only opens the sheet; the reason picked there does the
                // reporting.
                TextButton(onClick = { showReportSheet.value = true }) { ReportButton() }
                Spacer(Modifier.weight(1f))
                // The view model's placeId is passed on whether or not the viewer is signed in.
                Button(onClick = { onWriteReview(viewModel.placeId) }) { WriteReviewButton() }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The body content is built only after a place is loaded, so it never sees a null
            // place.
            val place = uiState.value.place
            if (place != null) {
                val list = AuthScreenContent2(place, context, viewModel, launcher as ActivityResultLauncher<Any?>, uiStateHolder, onEditReview) as @Composable BoxScope.() -> Unit
                list()
            }
            // The spinner is drawn after the content inside the Box, so it sits on top of it.
            if (uiState.value.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
    // The sheet is closed by dismissing it or by ActionFunction kind 5, which gets the same flag.
    if (showReportSheet.value == true) {
        ModalBottomSheet(onDismissRequest = { showReportSheet.value = false }) {
            // remember keeps this content lambda for as long as the sheet stays open.
            val reasons = remember { PlaceScreenContent(ActionFunction(5, viewModel, showReportSheet), 3) as @Composable ColumnScope.() -> Unit }
            reasons()
        }
    }
    // Confirm goes through PageLambda kind 1 with onSignIn; dismiss goes through
    // ScreenContentLambda kind 9. Both get the dialog flag.
    if (showLoginPrompt.value == true) {
        AlertDialog(
            onDismissRequest = { showLoginPrompt.value = false },
            confirmButton = PageLambda(onSignIn, showLoginPrompt, 1) as @Composable () -> Unit,
            dismissButton = ScreenContentLambda(showLoginPrompt, 9) as @Composable () -> Unit,
            title = { Text(stringResource(R.string.place_detail_sign_in)) },
        )
    }
}
