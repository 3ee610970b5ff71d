// Passes the minified names of package i1 on to the real androidx.compose.ui.graphics: RectangleShape (j0.a), Color.Black (u_2.b), SolidColor (p0_2).
package i1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object j0 {
    @JvmField val a: Shape = RectangleShape
}

object u_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
}

/** SolidColor(Color(value)) */
class p0_2(value: Long) {
    @JvmField val a = androidx.compose.ui.graphics.SolidColor(Color(value.toULong()))
}
