package app.place2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.map.util.searchPlaces
import kotlinx.coroutines.CoroutineScope

/**
 * Called on every edit. The new text is stored first so the field shows it, and the search is then
 * started with newValue itself, not with a re-read of the state.
 */
fun SearchTextChangeHandler(
    searchTextState: MutableState<Any?>,
    coroutineScope: CoroutineScope,
    searchState: MutableState<Any?>,
    placePhotoState: MutableState<Any?>,
    placeAddressState: MutableState<Any?>,
    placeTitleState: MutableState<Any?>,
    context: Context,
): (String) -> Unit = { newValue: String ->
    searchTextState.value = newValue
    searchPlaces(
        scope = coroutineScope,
        searchJob = searchState, // Pass the search job state
        results = placePhotoState, // Pass the results state
        showResults = placeAddressState, // Pass the results' visibility
        isSearching = placeTitleState, // Pass the no-results flag
        context = context,
        query = newValue
    )
}
