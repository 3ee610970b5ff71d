// Passes the minified name d0.x0_2 on to the real androidx.compose.foundation.text.KeyboardActions(onDone).
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package d0

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import app.compose.fn

fun x0_2(onDone: Function1<*, *>?, p1: Any?, default: Int): KeyboardActions =
    KeyboardActions(onDone = onDone.fn<(KeyboardActionScope.() -> Unit)?>())
