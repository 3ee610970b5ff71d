/*
 * Supplies the text inside a button, picked by an integer variant: a sign-in label, a small delete
 * label, an error-colored delete label, or a cancel label. The companion holds one shared instance
 * per variant, and calling an instance during composition emits the chosen Text.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alperalbayrak.fountainpen.R

// Text content for the sign-in, delete and cancel buttons
class ProfileButtonSlots(val variant: Int) {
    companion object {
        val signInButton = ProfileButtonSlots(0)
        val deleteTextButton = ProfileButtonSlots(1)
        val deleteTextButtonColored = ProfileButtonSlots(2)
        val cancelTextButton = ProfileButtonSlots(3)
    }

    @Composable
    operator fun invoke(scope: RowScope) {
        // Any variant other than 0, 1 or 2, such as 3, shows the cancel label.
        when (variant) {
            0 -> Text(stringResource(R.string.auth_sign_in))
            1 -> Text(stringResource(R.string.review_delete), style = MaterialTheme.typography.bodySmall)
            2 -> Text(stringResource(R.string.review_delete), color = MaterialTheme.colorScheme.error)
            else -> Text(stringResource(R.string.common_cancel))
        }
    }
}
