package app.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alperalbayrak.fountainpen.R

/**
 * The auth screen's fixed pieces: the labels of its two fields and the back icon of its top bar.
 */
object AuthScreenSingletons {
    @JvmField
    val emailLabel: @Composable () -> Unit = { Text(stringResource(R.string.auth_email)) }

    @JvmField
    val passwordLabel: @Composable () -> Unit = { Text(stringResource(R.string.auth_password)) }

    @JvmField
    val navigationIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
}
