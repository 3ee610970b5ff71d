package app.map

import androidx.compose.runtime.MutableState

/** The clear button of the picker's search field (kind 2): empties the query and the results, and hides them. */
class ClearSearchListener(
    private val query: MutableState<Any?>,
    private val results: MutableState<Any?>,
    private val showResults: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        query.value = ""
        results.value = emptyList<Any>()
        showResults.value = false
    }
}
