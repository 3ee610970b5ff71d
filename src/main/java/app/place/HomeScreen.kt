/*
 * Draws the map screen from MapViewModel's state. It keeps a camera state and turns the state's
 * places into PlaceMarker items for clustering. Two effects run beside the UI: one shows errors in
 * the snackbar, and the other sends the visible area and zoom to queryVisibleBounds whenever the
 * camera moves. A permission launcher feeds the last known location to MapClickHandler kind 0. The
 * Scaffold body shows either the list (PlaceContentLambda kind 0) or the clustered map, with
 * loading and zoom-in overlays driven by the state's flags.
 */
package app.place

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.background.CoroutineTask
import app.map.SwitchFunction
import com.alperalbayrak.fountainpen.R
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import stubs.location.LocationServices
import stubs.maps.CameraPositionState
import stubs.maps.Cluster
import stubs.maps.Clustering
import stubs.maps.GoogleMap
import stubs.maps.rememberCameraPositionState

/**
 * The map of places (route Home): the places inside the visible area as markers, or as a list;
 * my location; a new place (signed in) or the sign-in screen (signed out). A marker or a list row
 * opens the place (onPlaceClick gets its id).
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(onPlaceClick: (Any?) -> Unit, onAddPlace: () -> Unit, onSignIn: () -> Unit, viewModel: MapViewModel) {
    // The collected state is viewed as MutableState<Any?> because CoroutineTask and
    // PlaceContentLambda take that type.
    val uiState = viewModel.uiState.collectAsState() as MutableState<Any?>
    // The state is read again on every recomposition, so each flag below follows the latest
    // emission.
    val state = uiState.value as MapUiState
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The camera starts at the given coordinates with zoom 12, built through CameraUpdateLambda.
    val cameraState = rememberCameraPositionState(CameraUpdateLambda(LatLng(41.0082, 28.9784), 12f) as CameraPositionState.() -> Unit)
    // Markers are rebuilt only when state.places changes; other state changes reuse the same list.
    val markers = remember(state.places) { state.places.map(::PlaceMarker) }

    // Errors go to the snackbar (CoroutineTask kind 3 shows the message, then clears it).
    LaunchedEffect(state.error, CoroutineTask(uiState, snackbarHostState, viewModel, null, 3) as suspend CoroutineScope.() -> Unit)
    // Once the camera stays put, the places of the visible area are loaded (queryVisibleBounds waits 500 ms).
    LaunchedEffect(cameraState.position, cameraState.projection != null) {
        // The projection is null until the map is laid out, so the effect returns early. Its
        // second key flips when the projection appears, which reruns the effect then.
        val bounds = cameraState.projection?.visibleRegion?.latLngBounds ?: return@LaunchedEffect
        val sw = bounds.southwest
        val ne = bounds.northeast
        // The span is the corner difference in degrees. For example, sw longitude 28.9 and ne
        // longitude 29.1 give a width of 0.2. A new camera position restarts this LaunchedEffect
        // and cancels the earlier run still waiting.
        queryVisibleBounds(
            ne.longitude - sw.longitude, ne.latitude - sw.latitude, sw.longitude, sw.latitude, ne.longitude, ne.latitude,
            cameraState.position.zoom, viewModel,
        )(this)
    }
    // The location is looked up only when permission is granted; a denial leaves the camera where
    // it is.
    val locationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // The success listener passes the last location to MapClickHandler kind 0 with this
            // screen's scope and camera.
            LocationServices.getFusedLocationProviderClient(context).lastLocation
                .addOnSuccessListener { MapClickHandler(scope, cameraState, 0)(it) }
        }
    }

    // Both the floating buttons and the top bar action stay visible in the list mode and the map
    // mode.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.nav_map)) },
                actions = ScreenContentLambda(viewModel, 0) as @Composable RowScope.() -> Unit,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each click launches the permission request; the launcher's callback does the
                // location work.
                SmallFloatingActionButton(onClick = { locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION) }) {
                    Icon(Icons.Filled.MyLocation, contentDescription = stringResource(R.string.map_my_location))
                }
                // Sign-in is checked at click time, so a sign-in made elsewhere takes effect
                // without recomposition.
                FloatingActionButton(onClick = { if (viewModel.authRepository.isSignedIn()) onAddPlace() else onSignIn() }) {
                    Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.map_add_place))
                }
            }
        },
    ) { innerPadding ->
        if (state.showList) {
            (PlaceContentLambda(0, onPlaceClick, uiState) as @Composable (PaddingValues) -> Unit)(innerPadding)
        } else {
            // The Box stacks the map first and the overlays above it.
            Box(Modifier.padding(innerPadding).fillMaxSize()) {
                GoogleMap(Modifier.fillMaxSize(), cameraPositionState = cameraState) {
                    // A cluster click goes to MapClickHandler kind 1 with the camera. A single
                    // marker click goes to SwitchFunction kind 4 with onPlaceClick.
                    Clustering(
                        items = markers,
                        onClusterClick = MapClickHandler(scope, cameraState, 1) as (Cluster<PlaceMarker>) -> Boolean,
                        onClusterItemClick = SwitchFunction(onPlaceClick, 4) as (PlaceMarker) -> Boolean,
                        clusterContent = MapLambda.MapComposable as @Composable (Cluster<PlaceMarker>) -> Unit,
                        clusterItemContent = MapLambda.PlaceMarkerLambda as @Composable (PlaceMarker) -> Unit,
                    )
                }
                // The loading indicator is pinned to the top centre, so the map stays usable while
                // places load.
                AnimatedVisibility(
                    state.isLoading, Modifier.align(Alignment.TopCenter),
                    content = MapLambda.AnimatedBackgroundInviewLambda as @Composable AnimatedVisibilityScope.() -> Unit,
                )
                // The zoom-in message is centred and shown while state.isTooLarge is set.
                AnimatedVisibility(
                    state.isTooLarge, Modifier.align(Alignment.Center),
                    content = MapLambda.ZoomInMessageOverlay as @Composable AnimatedVisibilityScope.() -> Unit,
                )
            }
        }
    }
}
