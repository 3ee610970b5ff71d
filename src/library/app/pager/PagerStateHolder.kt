package app.pager

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PagerStateHolder : b1.m_2 {
    var continuation: Continuation<Unit>? = null
    var cancelled = false

    // Parks the caller and then releases the previously parked one.
    suspend fun awaitResume() {
        // Once cancelled, callers return at once, without parking and without releasing the parked
        // caller.
        if (cancelled) return
        val prev = continuation
        suspendCoroutine { continuation = it }
        prev?.resume(Unit)
    }
}
