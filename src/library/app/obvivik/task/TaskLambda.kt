// Library-copy branches of class TaskLambda, moved unchanged out of the build; the app branches stay in the class itself.
package app.obvivik.task

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class TaskLambda(
    val captured: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val owner = captured as f0.j_2
                coroutineScope(f0.i_2(owner, null, 0))
                Unit
            }
            2 -> {
                val owner = captured as f5.o_2
                val source = p0.e_2.T(b9.s1_2(owner, 5))
                // each new value from the source restarts the transform; -2 is the buffered capacity
                val transform = ra.n_2(a0.h(owner, null, 23), null)
                sa.j_2(transform, source, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND).c(f5.j_2(owner))
                Unit
            }
            5 -> {
                // Waits 16 ms, roughly one 60 Hz frame, then hands f the current System.nanoTime
                // value and returns whatever f returns.
                delay(16L)
                val f = captured as Function1<Any?, Any?>
                val nanos = System.nanoTime()
                f.invoke(nanos)
            }
            6 -> {
                q.t0_2.p(captured as q.t0_2)
                Unit
            }
            7 -> {
                val owner = captured as r.q_2
                val first = kotlin.jvm.internal.u_2()
                val second = kotlin.jvm.internal.u_2()
                val third = kotlin.jvm.internal.u_2()
                owner.r.a().c(d0.o_2(first, second, third, owner, 1))
                Unit
            }
            8 -> {
                a.a_2.B(captured as r.w_2, null)
                Unit
            }
            9 -> {
                val node = captured as r.k0_2
                // alternates between receiving from B and, while w is set, calling it on the next frame
                while (true) {
                    // Each pass waits on B first, so w is checked again only after B.a() returns.
                    node.B?.a()
                    if (node.w != null) {
                        p0.e_2.F(coroutineContext).c(p0.t0_2(r.i_2.d, 0))
                        node.w?.let { (it as r.w0_2).d() }
                    }
                }
            }
            10 -> {
                val node = captured as t1.b0_2
                node.t.invoke(node)
                Unit
            }
            else -> {
                (captured as w4.a_2).a.b()
            }
        }
    }
}
