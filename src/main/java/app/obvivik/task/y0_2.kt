// Passes the minified name y0_2 of this package on to the real androidx.compose.foundation.text.KeyboardOptions(keyboardType, imeAction).
package app.obvivik.task

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** KeyboardOptions(keyboardType, imeAction); bit 2 or 3 of the mask set keeps that one at its default. */
fun y0_2(keyboardType: Int, imeAction: Int, default: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = if (default and 4 != 0) KeyboardType.Unspecified else listOf(
        KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
        KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    ).first { it.hashCode() == keyboardType },
    imeAction = if (default and 8 != 0) ImeAction.Unspecified else listOf(
        ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
        ImeAction.Next, ImeAction.Done,
    ).first { it.hashCode() == imeAction },
)
