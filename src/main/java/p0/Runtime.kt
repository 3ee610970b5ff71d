// Passes the minified name p0.e_2.S on to the real androidx.compose.runtime.Updater.set.
@file:Suppress("UNCHECKED_CAST")

package p0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object e_2 {
    /** Updater.set: writes value into the node being emitted when it is new or changed. */
    @JvmStatic
    fun S(setter: Function2<*, *, Unit>, value: Any?, composer: Composer) {
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)
    }
}
