// Passes the minified name m4.b_2.a on to the real androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current.
package m4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object b_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(composer: Composer): ViewModelStoreOwner? {
        var owner: ViewModelStoreOwner? = null
        val body: @Composable () -> Unit = { owner = LocalViewModelStoreOwner.current }
        (body as (Composer, Int) -> Unit)(composer, 1)
        return owner
    }
}
