// Passes resources.StringResources.stringResource(id, composer), as the settings Java files call it, on to stringResource.
@file:Suppress("UNCHECKED_CAST")

package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String {
        val read: @Composable () -> String = { androidx.compose.ui.res.stringResource(id) }
        return (read as (Composer, Int) -> String)(composer, 0)
    }
}
