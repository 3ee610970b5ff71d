@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map.util

import androidx.compose.runtime.Composer
import app.auth.AuthViewModel
import androidx.compose.runtime.updateChangedFlags

/**
 * The restart block of a screen written in compiled form: reruns it with the same arguments when
 * only its scope is invalidated. Kind 0 reruns ViewModelScreen (extra: its view model), kind 4
 * LocationPickerScreen (extra: onLocationPicked).
 */
class RecomposeAction(val onBack: () -> Unit, val changed: Int, val kind: Int, val extra: Any?) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        if (kind == 0) ViewModelScreen(onBack, extra as AuthViewModel?, composer, updateChangedFlags(changed or 1))
        else LocationPickerScreen(onBack, extra as (Any?, Any?) -> Unit, composer, updateChangedFlags(changed or 1))
    }
}
