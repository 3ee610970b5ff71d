/*
 * Coroutine scope for a view whose context is parent's own, so work launched here belongs to
 * parent's job. attach wraps request in a SessionFactory and runs the built block inside
 * coroutineScope, sharing the pending reference with it.
 */
package app.core

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ViewAttachment(
    @JvmField val view: View,
    @JvmField val owner: o2.z_2,
    @JvmField val parent: CoroutineScope
) : CoroutineScope {
    @JvmField
    val pending = AtomicReference<Any?>(null)

    /** Runs the session for [request] until it is cancelled; never returns normally. */
    suspend fun attach(request: f0.v_2): Nothing {
        val factory = SessionFactory(2, request, this)
        val session = a0.h(this, null, 1)
        @Suppress("UNCHECKED_CAST")
        val block = b1.s_2(factory, pending, session, null) as suspend CoroutineScope.() -> Nothing
        coroutineScope(block)
    }

    /**
     * Returns parent's context unchanged, so this scope has no Job of its own.
     */
    override val coroutineContext: CoroutineContext
        get() = parent.coroutineContext
}
