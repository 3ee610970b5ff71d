// Passes the minified names of package b1 on to the real androidx.compose.ui: Modifier (l_2.a, o_2), Alignment.Companion (b_2), Alignment.Horizontal (e_2) and ComposedModifierKt.materializeModifier (a_2.c).
package b1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

typealias o_2 = Modifier
typealias e_2 = Alignment.Horizontal

/** The Modifier companion, the empty modifier every chain starts from. */
object l_2 {
    @JvmField val a: Modifier = Modifier
}

object a_2 {
    /** materializeModifier(composer, modifier) */
    @JvmStatic
    fun c(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}

/** Alignment.Companion (letters read from the uses: Box default, search card on top, pin in the centre, buttons at the bottom end, row/column alignments). */
object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val m: Alignment = Alignment.BottomEnd
    @JvmField val o: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val q: Alignment.Horizontal = Alignment.Start
    @JvmField val r: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val s: Alignment.Horizontal = Alignment.End
}
