/*
 * Renders the body of the profile screen from a State holder of ProfileUiState. When not
 * authenticated, it shows a centered sign-in prompt and stops. Otherwise it shows an optional user
 * card, a two-tab row and a pull-to-refresh box. Tab clicks and refresh gestures go back to the
 * view model, which updates the state this class reads.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.placedetail.ProfileRefreshContent as ScreenContent
import com.alperalbayrak.fountainpen.R

// Scaffold content of the profile screen: a sign-in prompt, or the user card, tabs and refreshable content
class ProfileScreenContent(
    val uiStateHolder: State<ProfileUiState>,
    val onSignInClick: () -> Unit,
    val viewModel: ProfileViewModel,
    val onNavigate: (String) -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Reading State.value during composition makes this composable recompose whenever the view
        // model publishes a new ProfileUiState.
        val uiState = uiStateHolder.value
        // Authentication is checked before the user, so a signed-out state never reaches the user
        // card, even if a user object is still present.
        if (!uiState.isAuthenticated) {
            Column(
                modifier = Modifier.fillMaxSize().padding(innerPadding).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(stringResource(R.string.profile_not_signed_in), style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(8.dp))
                Text(
                    stringResource(R.string.profile_sign_in_message),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(24.dp))
                // The button only forwards to the caller's callback; this class starts no sign-in
                // work itself.
                Button(onClick = onSignInClick) { Text(stringResource(R.string.auth_sign_in)) }
            }
            // The early return means no tabs, card or refresh box are emitted while signed out.
            return
        }
        // The user can be null while authenticated; the card is then skipped, and the tabs and
        // content still show.
        val user = uiState.user
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // User card
            if (user != null) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A blank display name falls back to the email as the title. For example, a
                    // displayName of "  " shows the email here.
                    Text(user.displayName.ifBlank { user.email }, style = MaterialTheme.typography.titleLarge)
                    // This check mirrors the ifBlank above, so the email is not shown twice when
                    // it is already the title.
                    if (!user.displayName.isBlank()) {
                        Text(
                            user.email,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    // The two stat columns sit 24dp apart. Each shows a count above the label of
                    // its matching tab.
                    Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The count comes from the user's stats, not from the size of the
                            // loaded places list, so the two can differ.
                            Text(user.stats.placeCount.toString(), style = MaterialTheme.typography.titleMedium)
                            Text(
                                stringResource(R.string.profile_places_tab),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(user.stats.reviewCount.toString(), style = MaterialTheme.typography.titleMedium)
                            Text(
                                stringResource(R.string.profile_reviews_tab),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
            // Tabs
            val tabs = listOf(stringResource(R.string.profile_places_tab), stringResource(R.string.profile_reviews_tab))
            // The tabs list has two entries, so selectTab only ever receives index 0 or 1 from
            // these clicks.
            TabRow(selectedTabIndex = uiState.selectedTab) {
                // Each tab's selected flag reads the holder again. This gives the same value as
                // uiState.selectedTab within one composition.
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = uiStateHolder.value.selectedTab == index,
                        onClick = { viewModel.selectTab(index) },
                        text = { Text(title) },
                    )
                }
            }
            // Pull-to-refresh around the selected tab's content
            PullToRefreshBox(
                isRefreshing = uiState.isLoading,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.fillMaxSize(),
            ) {
                // The aliased content receives the whole State holder rather than the snapshot,
                // together with the navigation callback and view model, and reads its own fields
                // from it.
                ScreenContent(
                    uiState = uiStateHolder,
                    onNavigate = onNavigate,
                    viewModel = viewModel,
                )
            }
        }
    }
}
