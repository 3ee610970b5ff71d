// Passes the minified name v7.a_2 on to the real libraries: hilt-navigation-compose createHiltViewModelFactory (r), and the cache of material-icons Icons.Filled.Search (i).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.compose.bridged

object a_2 {
    /** Icons.Filled.Search, once built. */
    @JvmField var i: ImageVector? = null

    @JvmStatic
    fun r(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory =
        composer.bridged { createHiltViewModelFactory(owner) }!!
}
