/*
 * Builds the place-create and place-edit forms. PlaceCreateScreen reads PlaceCreateViewModel2's
 * state and applies a location handed back from the picker. It shows messages through
 * CoroutineTask kind 4, goes back once saved is set, and saves through SwitchAction kind 3.
 * PlaceEditScreen does the same for PlaceCreateViewModel with CoroutineTask kind 5. It shows a
 * spinner while the place loads and PlaceContentLambda kind 1 after that. The slot helper lets the
 * shared composable singletons fill button content.
 */
package app.place2

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.auth.ButtonContentLambda
import app.auth.ScreenContentLambda
import app.background.CoroutineTask
import app.map.SwitchAction
import app.place.PlaceContentLambda
import app.ui.ActionFunction
import kotlinx.coroutines.CoroutineScope

/**
 * A new place (route Profile): name, description and a location picked on the map (onPickLocation;
 * the picker hands back pickedLat/pickedLng) or my current location. Once saved the screen goes back.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PlaceCreateScreen(
    onBack: () -> Unit,
    onPickLocation: () -> Unit,
    pickedLat: Double?,
    pickedLng: Double?,
    viewModel: PlaceCreateViewModel2,
) {
    val uiState = viewModel.uiState.collectAsState() as MutableState<Any?>
    val state = uiState.value as PlaceCreateUiState
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // The permission result Boolean goes to ActionFunction kind 2 with the context and view model.
    val locationPermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ActionFunction(2, context, viewModel) as (Boolean) -> Unit,
    )
    // The effect is keyed on the picked pair, so it runs again only when a new pair arrives or the
    // screen re-enters composition. A half-null pair is ignored.
    LaunchedEffect(pickedLat, pickedLng) {
        if (pickedLat != null && pickedLng != null) RangeChangeListener(viewModel, 0).invoke(pickedLat, pickedLng)
    }
    LaunchedEffect(state.message, CoroutineTask(uiState, snackbarHostState, viewModel, null, 4) as suspend CoroutineScope.() -> Unit)
    // On first composition saved is false and nothing happens; onBack runs once when saved turns
    // true.
    LaunchedEffect(state.saved) {
        if (state.saved) onBack()
    }
    Scaffold(
        topBar = ButtonContentLambda(3, onBack) as @Composable () -> Unit,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            // The field shows state.title. Input that updateTitle rejects leaves the text
            // unchanged. The counter comes from ScreenContentLambda kind 4 reading uiState.
            OutlinedTextField(
                state.title, viewModel::updateTitle, Modifier.fillMaxWidth(),
                label = ComposableGroupTwo.nameLabel as @Composable () -> Unit,
                supportingText = ScreenContentLambda(uiState, 4) as @Composable () -> Unit,
                singleLine = true,
            )
            // The description grows from 3 to 5 visible lines; its counter comes from
            // ScreenContentLambda kind 5.
            OutlinedTextField(
                state.subtitle, viewModel::updateSubtitle, Modifier.fillMaxWidth().padding(top = 12.dp),
                label = ComposableGroupTwo.descriptionLabel as @Composable () -> Unit,
                supportingText = ScreenContentLambda(uiState, 5) as @Composable () -> Unit,
                minLines = 3, maxLines = 5,
            )
            Row(
                Modifier.fillMaxWidth().padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The first button opens the map picker; the second asks for location permission
                // to use the current position.
                OutlinedButton(onPickLocation, content = slot(ComposableGroupTwo.pickLocationButton))
                OutlinedButton(
                    { locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION) },
                    content = slot(ComposableGroupTwo.pickIconButton),
                )
            }
            // Coordinates appear only once both are set, at five decimals; for example, 41.0082
            // prints as 41.00820.
            if (state.isValid) Text("%.5f, %.5f".format(state.lat, state.lng), Modifier.padding(top = 8.dp))
            // The button is disabled while a save runs, so a second tap cannot start another save.
            Button(
                SwitchAction(viewModel, 3) as () -> Unit, Modifier.fillMaxWidth().padding(top = 24.dp),
                enabled = !state.isSubmitting,
                content = slot(ComposableGroupTwo.saveButton),
            )
        }
    }
}

/** Editing my place (route PlaceEdit): its title and description. Once saved the screen goes back. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PlaceEditScreen(onBack: () -> Unit, viewModel: PlaceCreateViewModel) {
    // The collected state is viewed as MutableState<Any?> for CoroutineTask and
    // PlaceContentLambda.
    val uiState = viewModel.uiState.collectAsState() as MutableState<Any?>
    val state = uiState.value as PlaceEditUiState
    val snackbarHostState = remember { SnackbarHostState() }
    // Errors from loading or saving go to the snackbar through CoroutineTask kind 5.
    LaunchedEffect(state.message, CoroutineTask(uiState, snackbarHostState, viewModel, null, 5) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(state.saved) {
        if (state.saved) onBack()
    }
    Scaffold(
        topBar = ButtonContentLambda(5, onBack) as @Composable () -> Unit,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        if (state.isLoading) {
            // While loading, the spinner replaces the whole form, so no field can be edited before
            // the place arrives.
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            (PlaceContentLambda(1, viewModel, uiState) as @Composable (PaddingValues) -> Unit)(padding)
        }
    }
}

/**
 * A composable lambda singleton as a slot of another arity: a cast to a function type would check
 * the arity Kotlin sees (2 for every ComposableLambda), this one does not.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> slot(content: Any): T = content as T
