// Passes the minified name x7.f_2.x on to the real androidx.activity.compose.rememberLauncherForActivityResult.
@file:Suppress("UNCHECKED_CAST")

package x7

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.fn

object f_2 {
    @JvmStatic
    fun x(contract: ActivityResultContract<*, *>, onResult: Function1<*, *>, composer: Composer): ActivityResultLauncher<Any?> {
        var launcher: ActivityResultLauncher<Any?>? = null
        val body: @Composable () -> Unit = {
            launcher = rememberLauncherForActivityResult(contract as ActivityResultContract<Any?, Any?>, onResult.fn<(Any?) -> Unit>())
        }
        (body.fn<(Composer, Int) -> Unit>())(composer, 1)
        return launcher!!
    }
}
