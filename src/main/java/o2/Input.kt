// Passes the minified names of package o2 on to the real androidx.compose.ui.text.input: VisualTransformation (h0_2, g0_2.a = None) and PasswordVisualTransformation (s_2).
package o2

import androidx.compose.ui.text.input.VisualTransformation

typealias h0_2 = VisualTransformation
typealias s_2 = androidx.compose.ui.text.input.PasswordVisualTransformation

object g0_2 {
    @JvmField val a: VisualTransformation = VisualTransformation.None
}
