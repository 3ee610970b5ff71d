// Passes the minified name g1.g_2 on to the real androidx.compose.ui.focus.FocusManager.
package g1

typealias g_2 = androidx.compose.ui.focus.FocusManager
