/*
 * Provides Compose building blocks that callers place inside their own scaffolds: a place-detail
 * edit action, the profile tab body, the review create and edit forms, the settings list and the
 * bottom navigation items. None of these functions holds state of its own. Each reads a State
 * supplied by its caller, sends user input to the matching view model method, or flips a
 * caller-owned MutableState flag so the caller can open a dialog. The create and edit forms share
 * one layout: a rating headline, a star bar, a comment field, a photo strip, an add-photo button
 * capped at five photos, and a submit button.
 */
package app.placedetail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Policy
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import app.nav2.BottomNavItem
import app.profile.PlacesTab
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.profile.ReviewsTab
import app.review.PhotoThumbnail
import app.review.ReviewCreateUiState
import app.review.ReviewCreateViewModel
import app.review.ReviewEditUiState
import app.review.ReviewEditViewModel
import app.settings.LinkOpener
import app.ui.IconTextItem
import app.ui.RatingBar
import com.alperalbayrak.fountainpen.R
import com.callevo.obvivik.data.model.Place

/**
 * Shows the edit action only when the state allows editing. Tapping passes the displayed place's id
 * to the caller.
 */
@Composable
fun RowScope.PlaceDetailTopBarActions(
    uiState: State<PlaceDetailUiState>,
    place: Place,
    onEditClick: (String) -> Unit
) {
    if (uiState.value.canEdit) {
        IconButton(onClick = { onEditClick(place.id) }) {
            Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
        }
    }
}

@Composable
fun BoxScope.ProfileRefreshContent(
    uiState: State<ProfileUiState>,
    viewModel: ProfileViewModel,
    onNavigate: (String) -> Unit
) {
    // The tab is chosen by index. Index 0 shows places and index 1 shows reviews. Any other value
    // draws nothing, so an out-of-range selectedTab leaves the area empty and does not throw.
    when (uiState.value.selectedTab) {
        0 -> PlacesTab(uiState.value.places, onNavigate)
        // Deleting a review is passed down as a lambda, so ReviewsTab calls viewModel.deleteReview
        // without needing the view model itself.
        1 -> ReviewsTab(uiState.value.reviews, onNavigate, { viewModel.deleteReview(it) })
        else -> {}
    }
}

@Composable
fun ReviewCreateContent(
    innerPadding: PaddingValues,
    viewModel: ReviewCreateViewModel,
    uiState: State<ReviewCreateUiState>,
    showPhotoSourceDialog: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A rating of 0 means no star has been picked yet. In that case the text is a single space
        // instead of an empty string, so the headline line keeps its height and the stars below do
        // not shift once a rating appears. For example, rating 3 shows "3/5".
        Text(
            text = if (uiState.value.rating > 0) "${uiState.value.rating}/5" else " ",
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        RatingBar(
            rating = uiState.value.rating,
            starSize = 40.dp,
            onRatingChange = { viewModel.onRatingChange(it) }
        )
        Spacer(modifier = Modifier.height(24.dp))
        OutlinedTextField(
            value = uiState.value.text,
            onValueChange = { viewModel.onCommentChange(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(R.string.review_comment_label)) },
            supportingText = { Text(text = "${uiState.value.text.length}") },
            maxLines = 8,
            minLines = 4
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.review_photos_label),
            modifier = Modifier.align(Alignment.Start),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The strip is left out entirely when there are no photos, and so is the spacer after it,
        // so an empty form has no blank gap.
        if (uiState.value.photoUris.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(uiState.value.photoUris) { photo ->
                    PhotoThumbnail(photo = photo, onRemove = { viewModel.removePhotoUri(photo) })
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        // A review holds at most five photos
        if (uiState.value.photoUris.size < 5) {
            // The button does not pick photos itself. It only sets the caller's flag, and the
            // caller is expected to show the photo-source dialog. With 4 photos the label reads
            // "4/5". At 5 photos the button disappears, so no more can be added from here.
            OutlinedButton(
                onClick = { showPhotoSourceDialog.value = true },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = "${uiState.value.photoUris.size}/5")
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.review_info_note),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            onClick = { viewModel.submit() },
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.value.rating in 1..5 && !uiState.value.isLoading
        ) {
            Text(text = stringResource(R.string.review_submit))
        }
    }
}

@Composable
fun ReviewEditContent(
    innerPadding: PaddingValues,
    viewModel: ReviewEditViewModel,
    uiState: State<ReviewEditUiState>,
    showPhotoSourceDialog: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = if (uiState.value.rating > 0) "${uiState.value.rating}/5" else " ",
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        RatingBar(
            rating = uiState.value.rating,
            starSize = 40.dp,
            onRatingChange = { viewModel.onRatingChange(it) }
        )
        Spacer(modifier = Modifier.height(24.dp))
        OutlinedTextField(
            value = uiState.value.text,
            onValueChange = { viewModel.onCommentChange(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(R.string.review_comment_label)) },
            supportingText = { Text(text = "${uiState.value.text.length}") },
            maxLines = 8,
            minLines = 4
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.review_photos_label),
            modifier = Modifier.align(Alignment.Start),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The strip shows if either list has entries. Kept photos come first, followed by newly
        // picked ones.
        if (uiState.value.existingPhotos.isNotEmpty() || uiState.value.newPhotoUris.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Kept photos and new photos are removed through different view model methods,
                // removeExistingPhoto and removePhotoUri, so the view model can track which stored
                // photos were dropped apart from unsent picks.
                items(uiState.value.existingPhotos) { photo ->
                    PhotoThumbnail(photo = photo, onRemove = { viewModel.removeExistingPhoto(photo) })
                }
                items(uiState.value.newPhotoUris) { photo ->
                    PhotoThumbnail(photo = photo, onRemove = { viewModel.removePhotoUri(photo) })
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Kept and newly added photos together are limited to five
        val state = uiState.value
        // Both lists count toward the cap. For example, 3 kept plus 1 new shows "4/5". 3 kept plus
        // 2 new reaches 5 and hides the button, and removing any photo brings it back.
        if (state.existingPhotos.size + state.newPhotoUris.size < 5) {
            OutlinedButton(
                onClick = { showPhotoSourceDialog.value = true },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = "${uiState.value.existingPhotos.size + uiState.value.newPhotoUris.size}/5")
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        Button(
            onClick = { viewModel.submit() },
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.value.rating in 1..5 && !uiState.value.isLoading
        ) {
            Text(text = stringResource(R.string.review_update))
        }
    }
}

@Composable
fun SettingsContent(
    context: Context,
    padding: PaddingValues,
    showLogoutDialog: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
    ) {
        // A new LinkOpener is built and invoked on every tap, with the context and a numeric
        // selector. The three rows differ only in the selector value passed.
        IconTextItem(
            icon = Icons.Filled.Email,
            text = stringResource(R.string.settings_contact),
            onClick = { LinkOpener(context, 0).invoke() }
        )

        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))

        IconTextItem(
            icon = Icons.Filled.Policy,
            text = stringResource(R.string.settings_privacy),
            onClick = { LinkOpener(context, 1).invoke() }
        )

        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))

        IconTextItem(
            icon = Icons.Filled.Security,
            text = stringResource(R.string.settings_terms),
            onClick = { LinkOpener(context, 2).invoke() }
        )

        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))

        // The subtitle is a fixed string literal, not read at runtime. The empty onClick makes the
        // row look like the others but do nothing when tapped.
        IconTextItem(
            icon = Icons.Filled.Info,
            text = stringResource(R.string.settings_version),
            subtitle = "1.2.0",
            onClick = {}
        )

        // The larger spacers and the full-width divider set the account actions apart from the
        // informational rows above them.
        Spacer(modifier = Modifier.height(32.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.height(8.dp))

        // Logout and account deletion never act directly. They only set the caller's dialog flags,
        // so any confirmation and the action itself belong to the caller.
        IconTextItem(
            icon = Icons.AutoMirrored.Filled.Logout,
            text = stringResource(R.string.settings_logout),
            color = MaterialTheme.colorScheme.primary,
            onClick = { showLogoutDialog.value = true }
        )

        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))

        IconTextItem(
            icon = Icons.Filled.DeleteForever,
            text = stringResource(R.string.settings_delete_account),
            color = MaterialTheme.colorScheme.error,
            onClick = { showDeleteDialog.value = true }
        )
    }
}

@Composable
fun RowScope.BottomNavItems(
    items: List<BottomNavItem>,
    currentDestination: NavDestination?,
    navController: NavController
) {
    items.forEach { item ->
        val selected = currentDestination?.hasRoute(item.route::class) == true
        NavigationBarItem(
            selected = selected,
            onClick = { navController.navigate(item.route) { launchSingleTop = true } },
            icon = { Icon(imageVector = item.icon, contentDescription = stringResource(item.labelResId)) },
            label = { Text(text = stringResource(item.labelResId)) }
        )
    }
}
