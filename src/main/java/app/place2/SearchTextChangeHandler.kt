package app.place2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Called on every edit. The new text is stored first so the field shows it, and the search is then
 * started with newValue itself, not with a re-read of the state.
 */
fun SearchTextChangeHandler(
    searchTextState: MutableState<String>,
    coroutineScope: CoroutineScope,
    searchState: MutableState<Any>,
    placePhotoState: MutableState<Any?>,
    placeAddressState: MutableState<Any?>,
    placeTitleState: MutableState<Any?>,
    context: Context,
): (String) -> Unit = { newValue ->
    searchTextState.value = newValue
    runDebouncedSearch(
        coroutineScope = coroutineScope,
        searchStateCallback = searchState, // Pass the result state
        placePhotoStateCallback = placePhotoState, // Pass the photo state
        placeAddressStateCallback = placeAddressState, // Pass the address state
        placeTitleStateCallback = placeTitleState, // Pass the title state
        context = context,
        query = newValue
    )
}
