/*
 * Builds the keyboard-action callback for the place search field. When the callback runs, it
 * clears focus and then starts a place search for the current field text, using the states it
 * captured.
 */
package app.place2

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.map.util.searchPlaces
import kotlinx.coroutines.CoroutineScope

/**
 * The callback casts searchTextState.value to String, so the value must be a non-null String when
 * the action fires; otherwise the cast throws.
 */
fun KeyboardActionHandler(
    focusManager: FocusManager,
    searchTextState: MutableState<Any?>,
    coroutineScope: CoroutineScope,
    searchState: MutableState<Any?>,
    placePhotoState: MutableState<Any?>,
    placeAddressState: MutableState<Any?>,
    placeTitleState: MutableState<Any?>,
    context: Context,
): KeyboardActionScope.() -> Unit = {
    focusManager.clearFocus()
    val textValue = searchTextState.value as String
    searchPlaces(
        scope = coroutineScope,
        searchJob = searchState, // Pass the search job state
        results = placePhotoState, // Pass the results state
        showResults = placeAddressState, // Pass the results' visibility
        isSearching = placeTitleState, // Pass the no-results flag
        context = context,
        query = textValue
    )
}
