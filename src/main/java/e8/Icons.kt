// Passes the minified name e8.i_2.e on to the real material-icons: the cache of Icons.Filled.LabelOff.
package e8

import androidx.compose.ui.graphics.vector.ImageVector

object i_2 {
    /** Icons.Filled.LabelOff, once built. */
    @JvmField var e: ImageVector? = null
}
