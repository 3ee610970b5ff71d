// Passes the minified names of package c0 on to the real androidx.compose.foundation.shape: CornerBasedShape (d_2), RoundedCornerShapeKt (e_2: a = CircleShape, a(dp) = RoundedCornerShape).
package c0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

typealias d_2 = CornerBasedShape

object e_2 {
    @JvmField val a: CornerBasedShape = CircleShape
    @JvmStatic fun a(size: Float): CornerBasedShape = RoundedCornerShape(Dp(size))
}
