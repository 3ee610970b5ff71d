// Passes the names the settings Java files call for Material 3 (material.Text, Icon, Divider) on to the bridges of package l0.
package material

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import l0.q1_2
import l0.u1_2
import l0.w5_2

/** Text, as l0.w5_2.b */
object Text {
    @JvmStatic
    fun show(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = w5_2.b(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
        minLines, style, composer, changed, changed1, default,
    )
}

/** Icon, as l0.q1_2.b */
object Icon {
    @JvmStatic
    fun show(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = q1_2.b(imageVector, contentDescription, modifier, tint, composer, changed, default)
}

/** TextButton (the name the settings dialog buttons use), as l0.u1_2.k */
object Divider {
    @JvmStatic
    fun show(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, p5: Any?,
        content: Any?, composer: Composer, changed: Int, default: Int,
    ) = u1_2.k(onClick, modifier, enabled, shape as Shape?, colors as ButtonColors?, p5, content, composer, changed, default)
}
