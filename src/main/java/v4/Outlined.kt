// Passes the minified name v4.a_2 on to the real androidx.compose.runtime.Composer members that R8 outlined from inlined Compose code (set the composite key hash of a node; close one group and open the next).
@file:Suppress("UNCHECKED_CAST")

package v4

import androidx.compose.runtime.Composer

object a_2 {
    /** updateRememberedValue(hash) then apply(hash, setter): the key-hash write of Updater.set. */
    @JvmStatic
    fun r(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }

    /** end the current group (endNode when isNode), startReplaceGroup(key), then rememberedValue(). */
    @JvmStatic
    fun g(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
