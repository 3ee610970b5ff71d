// Passes the minified names of this package on to the real androidx.lifecycle: ViewModel (s0_2), ViewModelStoreOwner (y0_2), HasDefaultViewModelProviderFactory (j_2) and ViewModelKt.viewModelScope (n0_2.i).
package androidx.lifecycle

typealias s0_2 = ViewModel
typealias y0_2 = ViewModelStoreOwner
typealias j_2 = HasDefaultViewModelProviderFactory

object n0_2 {
    @JvmStatic
    fun i(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
