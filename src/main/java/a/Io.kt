// Passes the minified name a.a_2 on to the real libraries: kotlin.io InputStream.readBytes (A) and the cache of material-icons Icons.Filled.Label (g).
package a

import androidx.compose.ui.graphics.vector.ImageVector
import java.io.InputStream

object a_2 {
    /** Icons.Filled.Label, once built. */
    @JvmField var g: ImageVector? = null

    @JvmStatic
    fun A(input: InputStream): ByteArray = input.readBytes()
}
