package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The back arrow of the settings top bar (icons.AppIcons.navigationIcon(), as the settings Java files call it). */
object AppIcons {
    @JvmStatic
    fun navigationIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
