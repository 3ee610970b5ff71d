package app.placedetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The place detail screen's fixed pieces: the back icon of its top bar and the button labels of
 * the sign-in prompt.
 */
object PlaceDetailScreenSingletons {
    @JvmField
    val navigationIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }

    @JvmField
    val dismissLabel: @Composable RowScope.() -> Unit = { NotNowButton() }

    @JvmField
    val confirmLabel: @Composable RowScope.() -> Unit = { SignInButton() }
}
