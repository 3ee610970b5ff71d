package app.background

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.place2.ListItemRow
import app.place2.SearchResult
import stubs.maps.CameraPositionState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

/**
 * The rows of the location picker's search results: one ListItemRow per result in results; a click
 * moves the camera there (ClearSearchAction).
 */
class ModifierMaterializer(
    private val results: MutableState<Any?>,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val cameraState: CameraPositionState,
    private val query: MutableState<Any?>,
    private val showResults: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) {
        val rows = results.value as List<SearchResult>
        list.items(rows.size) { index -> ListItemRow(rows, focusManager, scope, cameraState, query, showResults)(this, index) }
    }
}
