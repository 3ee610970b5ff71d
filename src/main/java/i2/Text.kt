// Passes the minified name i2.i0 on to the real androidx.compose.ui.text.TextStyle.
package i2

typealias i0 = androidx.compose.ui.text.TextStyle
