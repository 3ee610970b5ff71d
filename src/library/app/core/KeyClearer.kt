/*
 * Callback that, only when clear is true, passes key to store.a.b when invoked.
 */
package app.core

import kotlin.jvm.internal.Lambda

class KeyClearer(
    @JvmField val clear: Boolean,
    @JvmField val store: z4.e_2,
    @JvmField val key: String
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (clear)
            store.a.b(key)
    }
}
