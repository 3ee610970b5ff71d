// Passes the minified name m4.b_2.a on to the real androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current.
package m4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.bridged

object b_2 {
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = composer.bridged { LocalViewModelStoreOwner.current }
}
