// Passes the minified name b1.a_2.c on to the real androidx.compose.ui.ComposedModifierKt.materializeModifier.
package b1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    /** materializeModifier(composer, modifier) */
    @JvmStatic
    fun c(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
