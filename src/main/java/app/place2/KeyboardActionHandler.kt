package app.place2

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

/**
 * Handles the keyboard action. Clearing focus dismisses the keyboard, and then a search runs on
 * the text already in searchTextState. It starts the same search as SearchTextChangeHandler, just
 * without changing the text.
 */
fun KeyboardActionHandler(
    focusManager: FocusManager,
    searchTextState: MutableState<String>,
    coroutineScope: CoroutineScope,
    searchState: MutableState<Any>,
    placePhotoState: MutableState<Any?>,
    placeAddressState: MutableState<Any?>,
    placeTitleState: MutableState<Any?>,
    context: Context,
): KeyboardActionScope.() -> Unit = {
    focusManager.clearFocus()
    val textValue = searchTextState.value
    runDebouncedSearch(
        coroutineScope = coroutineScope,
        searchStateCallback = searchState, // Pass the result state
        placePhotoStateCallback = placePhotoState, // Pass the photo state
        placeAddressStateCallback = placeAddressState, // Pass the address state
        placeTitleStateCallback = placeTitleState, // Pass the title state
        context = context,
        query = textValue
    )
}
