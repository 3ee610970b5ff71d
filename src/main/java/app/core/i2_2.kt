// Passes the minified name app.core.i2_2.g on to the real androidx.compose.ui.platform.LocalFocusManager.
package app.core

object i2_2 {
    @JvmField val g = androidx.compose.ui.platform.LocalFocusManager
}
