/*
 * Draws one search result of a lazy list as a clickable row with a location icon, a one-line title
 * and an optional subtitle, then an inset divider. A click runs a remembered ClearSearchAction
 * built from the result, focus manager, coroutine scope, query and position states and camera
 * state.
 */
package app.place2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import stubs.maps.CameraPositionState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn

class ListItemRow(
    private val rows: List<SearchResult>,
    private val modifier: FocusManager,
    private val onClick: CoroutineScope,
    private val scope: CameraPositionState,
    private val queryState: MutableState<Any?>,
    private val latLngState: MutableState<Any?>,
) {

    @Composable
    operator fun invoke(
        lazyScope: LazyItemScope,
        index: Int,
    ) {
        // An index outside 0 until rows.size throws IndexOutOfBoundsException.
        val row: SearchResult = this.rows[index]
        val fill = Modifier.fillMaxWidth()
        // Rebuilt when the row, focus manager, coroutine scope or camera state changes; new query
        // or position state holders alone keep the earlier action.
        val clickAction = remember(row, modifier, onClick, scope) {
            ClearSearchAction(row, modifier, onClick, queryState, latLngState, scope)
        }
        // Clickable comes before padding, so the touch area and ripple cover the 16dp and 12dp
        // margins too.
        val base = fill.clickable { clickAction() }
        val padded = base.padding(horizontal = 16.dp, vertical = 12.dp)
        Row(modifier = padded, verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Filled.LocationOn,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Weight 1 gives the text column the width left after icon and spacer, so long text
            // ellipsizes within the row.
            Column(modifier = Modifier.weight(1.0f)) {
                Text(
                    text = row.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // An empty or whitespace-only subtitle leaves the row with the title line alone.
                if (!row.subtitle.isBlank()) {
                    Text(
                        text = row.subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        // The 48dp start inset equals 16dp row padding plus 20dp icon plus 12dp spacer, so the
        // divider begins under the text column.
        HorizontalDivider(modifier = Modifier.padding(start = 48.dp))
    }
}
