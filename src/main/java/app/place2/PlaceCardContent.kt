/*
 * Search card body: a single-line text field showing the title state, with a Search key on the
 * keyboard. Each edit goes to a remembered SearchTextChangeHandler and the Search key to a
 * remembered KeyboardActionHandler; both share title, latLngState, titleState, subtitleState,
 * placeState and the context. The leading close button calls onDismiss, and the trailing slot
 * shows a ReviewComposable built from title, titleState and subtitleState.
 */
package app.place2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.compose.bridged
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

class PlaceCardContent(
    private val modifier: FocusManager,
    private val onClick: CoroutineScope,
    private val context: Context,
    private val title: MutableState<Any?>,
    private val latLngState: MutableState<Any?>,
    private val titleState: MutableState<Any?>,
    private val subtitleState: MutableState<Any?>,
    private val placeState: MutableState<Any?>,
    private val onDismiss: () -> Unit,
) : da.f_2 {
    /**
     * Forwards to invoke through bridged; p1 must be a ColumnScope and p2 a Composer, or the casts
     * throw.
     */
    override fun c(p1: Any?, p2: Any?, p3: Any?): Any? = (p2 as Composer).bridged { this(p1 as ColumnScope) }


    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // title must hold a String; null or any other type makes the cast throw.
        val value: String = title.value as String
        val fill: Modifier = Modifier.fillMaxWidth()
        val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
        // Keyed on focus manager, coroutine scope and context; the state holders are not keys, so
        // changing only them keeps the earlier handler.
        val action = remember(modifier, onClick, context) {
            KeyboardActionHandler(
                modifier, title, onClick,
                latLngState, titleState, subtitleState, placeState, context,
            )
        }
        val keyboardActions = KeyboardActions(onSearch = action)
        // Indicator lines take the surface colour.
        val colors = TextFieldDefaults.colors(
            focusedIndicatorColor = MaterialTheme.colorScheme.surface,
            unfocusedIndicatorColor = MaterialTheme.colorScheme.surface,
        )
        // Unlike the search handler it takes no focus manager and is keyed only on scope and
        // context.
        val onValueChange = remember(onClick, context) {
            SearchTextChangeHandler(
                title, onClick,
                latLngState, titleState, subtitleState, placeState, context,
            )
        }
        // The trailing ReviewComposable is built afresh on each recomposition, unlike the two
        // remembered handlers.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = fill,
            placeholder = ComposableGroupOne.searchPlaceholder as @Composable () -> Unit,
            leadingIcon = { IconButton(onClick = onDismiss, content = ComposableGroupOne.closeIcon as @Composable () -> Unit) },
            trailingIcon = ReviewComposable(title, titleState, subtitleState) as @Composable () -> Unit,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = colors,
        )
    }
}
