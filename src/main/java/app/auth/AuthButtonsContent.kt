/*
 * Supplies a button's row content as a composable lambda; kind 0 shows the Google sign-in text and
 * any other kind shows the forgot-password text.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alperalbayrak.fountainpen.R

class AuthButtonsContent(val kind: Int) {
    val content: @Composable RowScope.() -> Unit = {
        when (kind) {
            0 -> {
                Text(stringResource(R.string.auth_sign_in_google))
            }
            else -> {
                Text(stringResource(R.string.auth_forgot_password))
            }
        }
    }

    /**
     * Prebuilt instances for kinds 0 and 1.
     */
    companion object {
        val googleButton: AuthButtonsContent = AuthButtonsContent(0)
        val forgotPasswordButton: AuthButtonsContent = AuthButtonsContent(1)
    }
}
