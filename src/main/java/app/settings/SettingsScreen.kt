/*
 * Builds the settings screen from the collected view model state and two dialog flags. The state
 * drives the snackbar and the exit. showLogoutDialog and showDeleteDialog, which are also handed
 * to SettingsContent, decide which confirmation dialog is composed, and each dialog's buttons
 * receive the flag that shows it.
 */
package app.settings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.background.CoroutineTask
import app.auth.ButtonContentLambda
import app.auth.ScreenContentLambda
import app.placedetail.SettingsContent
import kotlinx.coroutines.CoroutineScope

/**
 * Settings: the top bar with back (ButtonContentLambda's default case), the rows (SettingsContent),
 * the sign-out and delete-account confirmations, and errors in the snackbar (CoroutineTask kind 14).
 * Once signed out or deleted, onSignedOut leaves the screen.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsScreen(onBack: () -> Unit, onSignedOut: () -> Unit, viewModel: SettingsViewModel) {
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState() as MutableState<SettingsUiState>
    val snackbarHostState = remember { SnackbarHostState() }
    val showLogoutDialog = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    LaunchedEffect(uiState.value.error, CoroutineTask(uiState, snackbarHostState, viewModel, null, 14) as suspend CoroutineScope.() -> Unit)
    // Either outcome counts as leaving. For example, isSignedOut false with isAccountDeleted true
    // still gives true.
    val signedOut = uiState.value.isSignedOut || uiState.value.isAccountDeleted
    // The effect is keyed on the combined boolean, so onSignedOut runs when it turns true.
    // Switching from one flag to the other while the result stays true does not restart it.
    LaunchedEffect(signedOut) {
        if (signedOut) onSignedOut()
    }
    // The top bar and the dialog slots call the helper objects directly, passing the current
    // composer and a changed value of 0.
    Scaffold(
        topBar = { ButtonContentLambda(12, onBack).invoke(currentComposer, 0) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        SettingsContent(context, padding, showLogoutDialog, showDeleteDialog)
    }
    // The two dialogs differ only in their flag and kind numbers: SettingsSection gets 1 here and
    // 0 for delete, and ScreenContentLambda gets 14 here and 13 for delete.
    if (showLogoutDialog.value) {
        AlertDialog(
            onDismissRequest = { showLogoutDialog.value = false },
            confirmButton = { SettingsSection(viewModel, showLogoutDialog, 1).invoke(currentComposer, 0) },
            dismissButton = { ScreenContentLambda(showLogoutDialog, 14).invoke(currentComposer, 0) },
            title = { SettingsIcons.logoutTitleLambda.invoke(currentComposer, 0) },
            text = { SettingsIcons.logoutMessageLambda.invoke(currentComposer, 0) },
        )
    }
    if (showDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            confirmButton = { SettingsSection(viewModel, showDeleteDialog, 0).invoke(currentComposer, 0) },
            dismissButton = { ScreenContentLambda(showDeleteDialog, 13).invoke(currentComposer, 0) },
            title = { SettingsIcons.deleteTitleLambda.invoke(currentComposer, 0) },
            text = { SettingsIcons.deleteMessageLambda.invoke(currentComposer, 0) },
        )
    }
}
