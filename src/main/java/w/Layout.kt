// Passes the minified names of package w on to the real androidx.compose.foundation.layout: Spacer (c_2.a), columnMeasurePolicy (q_2.a), rowMeasurePolicy (o0_2.a), Box's maybeCachedBoxMeasurePolicy (n_2.e), Arrangement (j_2), PaddingValues, RowScope, ColumnScope, MeasurePolicy.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import app.compose.bridged

typealias j0 = PaddingValues
typealias k0_2 = PaddingValues
typealias q0_2 = RowScope
typealias t_2 = ColumnScope
typealias s_2 = MeasurePolicy
typealias p0_2 = MeasurePolicy

/** Spacer(modifier) */
object c_2 {
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer) = composer.bridged { Spacer(modifier) }
}

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
object q_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composer.bridged { columnMeasurePolicy(arrangement, alignment) }
}

/** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
object o0_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.bridged { rowMeasurePolicy(arrangement, alignment) }
}

/** Box's measure policy: maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
object n_2 {
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** Arrangement (c = Top, the Column default; f = SpaceBetween, read from the review card row; g = spacedBy). */
object j_2 {
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}
