// Passes the minified name r1.c_2 on to the real libraries: stringResource (M), lifecycle-viewmodel-compose viewModel (O), material-icons Icons.Filled.LocationOn (A) and PhotoCamera (x), and the caches of Icons.Filled.VisibilityOff (i) and Remove (h_2).
@file:Suppress("UNCHECKED_CAST")

package r1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.bridged

object c_2 {
    /** Icons.Filled.VisibilityOff, once built. */
    @JvmField var i: ImageVector? = null

    /** Icons.Filled.Remove, once built. */
    @JvmField var h_2: ImageVector? = null

    /** stringResource(id) */
    @JvmStatic
    fun M(id: Int, composer: Composer): String = composer.bridged { stringResource(id) }

    @JvmStatic
    fun A(): ImageVector = Icons.Filled.LocationOn

    @JvmStatic
    fun x(): ImageVector = Icons.Filled.PhotoCamera

    /** viewModel(modelClass, owner, factory = factory, extras = extras) */
    @JvmStatic
    fun O(
        modelClass: Class<out ViewModel>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?,
        extras: CreationExtras, composer: Composer,
    ): ViewModel {
        return composer.bridged { viewModel(modelClass as Class<ViewModel>, owner, null, factory, extras) }
    }
}
