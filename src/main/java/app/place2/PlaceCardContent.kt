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
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

class PlaceCardContent(
    private val modifier: g1.g_2,
    private val onClick: ta.c_2,
    private val context: Context,
    private val title: State<String>,
    private val latLngState: State<Any?>,
    private val titleState: State<Any?>,
    private val subtitleState: State<Any?>,
    private val placeState: State<Any?>,
    private val onDismiss: () -> Unit,
) {

    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // Reading the value here makes this composable recompose whenever the title text changes.
        val value: String = title.value
        val fill: Modifier = Modifier.fillMaxWidth()
        val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
        // Rebuilt only when modifier, onClick or context change; the state holders are passed as
        // objects and are not keys.
        val action = remember(modifier, onClick, context) {
            ClearSearchAction(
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
        // Keyed on onClick and context only, so a new modifier keeps the existing change handler.
        val onValueChange = remember(onClick, context) {
            KeyboardActionHandler(
                title, onClick,
                latLngState, titleState, subtitleState, placeState, context,
            )
        }
        // Single-line mode with the Search IME action makes Enter fire onSearch instead of
        // inserting a newline.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = fill,
            placeholder = { SearchPlaceholder() },
            leadingIcon = { SearchLeadingIcon(onDismiss) },
            trailingIcon = { SearchTrailingIcon(title, titleState, subtitleState) },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = colors,
        )
    }
}
