// The library-copy branch of ReviewsContent (navigation-compose's NavHost content for one back stack
// entry: LocalOwnersProvider around ComposeNavigator.Destination.content), moved out of the build; the app
// uses NavHost from navigation-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.placedetail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider

class ReviewsContent(
    private val reviews: Any,
    private val viewModel: Any,
    private val onAction: Any,
    private val kind: Int,
) {
    /**
     * item is a back stack entry.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any?, item: Any?) {
        when (kind) {
            else -> run {
                // While no transition runs, the entry is resolved against the visible back stack entries.
                val transitionInProgress = viewModel as MutableState<Boolean>
                val visibleEntries = onAction as State<List<NavBackStackEntry>>
                val requested = item as NavBackStackEntry?
                val entry = if (!transitionInProgress.value) {
                    // Only an entry equal to one still in the visible list is used; otherwise
                    // nothing is drawn.
                    visibleEntries.value.lastOrNull { requested == it }
                } else {
                    // During a transition the requested entry is used even if it has left the
                    // visible list.
                    requested
                }
                if (entry != null) {
                    // The destination must be a ComposeNavigator.Destination, or the cast throws.
                    entry.LocalOwnersProvider(reviews as SaveableStateHolder) {
                        (entry.destination as ComposeNavigator.Destination)
                            .content(scope as AnimatedContentScope, entry)
                    }
                }
            }
        }
    }
}
