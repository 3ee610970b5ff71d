package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alperalbayrak.fountainpen.R

/** The labels of the sign-out and delete-account dialogs' buttons (SettingsIcons wraps them). */
object SettingsLambdas {
    @JvmField
    val confirmLogoutContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.settings_logout)) }

    @JvmField
    val dismissLogoutContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_cancel)) }

    @JvmField
    val confirmDeleteContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.settings_delete_account)) }

    @JvmField
    val dismissDeleteContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_cancel)) }
}
