// Passes the minified names of package o1 on to the real androidx.compose.ui.graphics.vector API: ImageVector (e_2), ImageVector.Builder as material-icons' materialIcon/materialPath use it (d_2), PathBuilder (f_2), PathFillType.NonZero (c0_2.a).
package o1

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias e_2 = ImageVector

/** PathFillType.NonZero, the default fill type of a material path. */
object c0_2 {
    @JvmField val a: Int = 0
}

/** The ImageVector.Builder that materialIcon(name, autoMirror) starts (24dp, viewport 24). */
class d_2(name: String, autoMirror: Boolean) {
    @JvmField val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    /** build() */
    fun b(): ImageVector = builder.build()

    companion object {
        /** addPath(nodes, fill = fill), as materialPath adds a path (fill SolidColor(Color.Black) in material icons). */
        @JvmStatic
        fun a(builder: d_2, nodes: List<PathNode>, fill: i1.p0_2) {
            builder.builder.addPath(nodes, fill = fill.a)
        }
    }
}

/** PathBuilder, under the letters the icon copies call; a is its node list. */
class f_2(@Suppress("UNUSED_PARAMETER") unused: Int) {
    private val path = PathBuilder()
    @JvmField val a: List<PathNode> = path.nodes

    fun b() { path.close() }
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun f(dx: Float) { path.horizontalLineToRelative(dx) }
    fun g(x: Float, y: Float) { path.lineTo(x, y) }
    fun h(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun i(x: Float, y: Float) { path.moveTo(x, y) }
    fun j(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
    fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun n(dy: Float) { path.verticalLineToRelative(dy) }
}
