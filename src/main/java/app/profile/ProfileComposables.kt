package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.background.CoroutineTask
import app.auth.PageLambda
import app.placedetail.ReviewsContent
import com.alperalbayrak.fountainpen.R
import com.callevo.obvivik.data.model.Place
import com.callevo.obvivik.data.model.Review
import kotlinx.coroutines.CoroutineScope

/**
 * My profile: the top bar with the settings action (PageLambda's default case), the profile body,
 * and errors in the snackbar (CoroutineTask kind 10).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileScreen(
    onPlaceClick: (String) -> Unit,
    onSettings: () -> Unit,
    onSignIn: () -> Unit,
    viewModel: ProfileViewModel,
) {
    val uiState = viewModel.uiState.collectAsState() as MutableState<ProfileUiState>
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(uiState.value.error, CoroutineTask(uiState, snackbarHostState, viewModel, null, 10) as suspend CoroutineScope.() -> Unit)
    Scaffold(
        topBar = { PageLambda(onSettings, uiState, 2).invoke(currentComposer, 0) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        ProfileScreenContent(uiState, onSignIn, viewModel, onPlaceClick)(innerPadding)
    }
}

/** My places; a click opens the place. */
@Composable
fun PlacesTab(places: List<Place>, onNavigate: (String) -> Unit, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(places) { place ->
            Card(modifier = Modifier.fillMaxWidth().clickable { onNavigate(place.id) }) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(place.title, style = MaterialTheme.typography.titleMedium)
                    Text(
                        place.subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/** My reviews (ReviewsContent kind 1): a click opens the place, delete asks first. */
@Composable
fun ReviewsTab(reviews: List<Review>, onNavigate: (String) -> Unit, onDelete: (String) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(reviews.size) { index -> ReviewsContent(reviews, onNavigate, onDelete, 1)(this, index) }
    }
}

/** The profile screen's fixed pieces: the title of its top bar and the dismiss label of the review delete dialog. */
object ProfileScreenSingletons {
    @JvmField
    val title: @Composable () -> Unit = { Text(stringResource(R.string.nav_profile)) }

    @JvmField
    val dismissLabel: @Composable RowScope.() -> Unit = { ProfileButtonSlots.cancelTextButton(this) }
}

object ProfileComposables {
    /** The confirm label of the review delete dialog. */
    @JvmField
    val ReviewContent: @Composable RowScope.() -> Unit = { ProfileButtonSlots.deleteTextButtonColored(this) }
}

/** Closes the review delete dialog (kind 2, its dismiss button). */
class ProfileLambda(val state: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}

/** The confirm button of the review delete dialog: deletes the review and closes the dialog. */
class ReviewActionCallback(
    val callback: (Any?) -> Any?,
    val review: Review,
    val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        callback(review.id)
        state.value = false
    }
}
