// Library-copy branches of class SuspendTask, moved unchanged out of the build; the app branches stay in the class itself.
package app.profile

import app.core.a2_2
import app.core.d4_2
import app.core.e1_2
import app.core.g1_2
import app.core.s2_2
import app.core.p1_2
import com.callevo.obvivik.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.net.Uri
import android.os.Build
import android.view.accessibility.AccessibilityManager
import app.obvivik.task.q1_2
import h0.d0_2
import h0.r0_2
import h0.x_2
import k0.p_2
import k0.v_2
import l0.f1_2
import l0.i1_2
import l0.o4_2
import l0.y4_2
import lambda.q_2
import p0.f2_2
import p0.x0_2
import qa.u_2
import r.m_2
import r.n_2
import t.f0_2
import t.g0_2
import t.p0_2
import t.v1_2
import t1.b0_2
import y2.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * The branch picks one private routine, and target and argument are cast to whatever that routine
 * expects. A construction whose objects don't fit its branch fails with ClassCastException only
 * when invoked.
 */
class SuspendTask(
    private val target: Any?,
    private val argument: Any?,
    private val branch: Int,
) : suspend (Any?) -> Unit {

    /**
     * Branches not listed, such as 0, 1, 20 or anything above 24, all run launchSuspend.
     */
    override suspend fun invoke(receiver: Any?) {
        when (branch) {
            2 -> launchFlow(receiver)
            3 -> updateRating()
            4 -> updateCardPosition()
            5 -> updateBounds()
            6 -> updateAnchor()
            7 -> collectDispatch(receiver)
            8 -> scheduleDismiss()
            9 -> collectPlaces()
            10 -> awaitCall()
            11 -> awaitCallAlt()
            12 -> runWithDelay(receiver)
            13 -> dispatchAction(receiver)
            14 -> dispatchAction2(receiver)
            15 -> handleAuthEvents(receiver)
            16 -> handleAuthState(receiver)
            17 -> emitValue(receiver)
            18 -> startSync(receiver)
            // An app branch kept out of the build: its IO block app.core.p1_2 exists nowhere, and nothing builds branch 19.
            19 -> injectMembersTask()
            21 -> collectListState()
            22 -> registerWebSourcesTask()
            23 -> watchLocation(receiver)
            24 -> collectSuspend()
            else -> launchSuspend(receiver)
        }
    }

    /**
     * Suspends until the flow from source.r.a() completes. The collector gets both source and the
     * receiver scope.
     */
    private suspend fun launchFlow(receiver: Any?): Any? {
        val source = argument as p_2
        source.r.a()
            .collect(d0_2(2, source, receiver as CoroutineScope))
        return Unit
    }

    private suspend fun updateRating(): Any? {
        val node = (target as v_2).c as q.c_2
        val value2 = argument as q.i_2
        q.c_2.c(node, 0f, value2, null, 12)
        return Unit
    }

    private suspend fun updateCardPosition(): Any? {
        ((target as v.i_2).a())
            .collect(d4_2(argument as z0.p_2, 2))
        return Unit
    }

    /**
     * Copies four fields before calling b(), with c and d crossed: flow.c takes job.d and flow.d
     * takes job.c.
     */
    private suspend fun updateBounds(): Any? {
        val job = argument as f1_2
        val flow = target as i1_2
        flow.a = job.a
        flow.b = job.b
        flow.c = job.d
        flow.d = job.c
        flow.b()
        return Unit
    }

    private suspend fun updateAnchor(): Any? {
        val job = argument as v.h
        (target as i1_2).a(job)
        return Unit
    }

    private suspend fun collectDispatch(receiver: Any?): Any? {
        v1_2.d(
            receiver as b0_2,
            null,
            r0_2(2, argument as da.a_2),
            7,
        )
        return Unit
    }

    /**
     * A null target returns at once. Mode 0 maps to 4000 ms, 1 to 10000 ms, 2 to Long.MAX_VALUE,
     * and any other result throws.
     */
    private suspend fun scheduleDismiss(): Any? {
        val job = target as o4_2?
            ?: return Unit
        val mode = job.a.b
        val source = argument as a2.g_2?
        val durationMs = when (q.g_2.b(mode)) {
            0 -> 4000L
            1 -> 10000L
            2 -> Long.MAX_VALUE
            else -> throw a5.c_2()
        }
        // Let the accessibility service stretch the timeout when it asks for more time.
        val duration: Long = if (source == null) {
            durationMs
        }
        else {
            val manager: AccessibilityManager = (source as a2.h).a
            // The check keeps toInt() from truncating. 4000 and 10000 pass and may be adjusted on
            // API 29 and above. Long.MAX_VALUE skips the adjustment and stays as it is.
            if (durationMs < 2147483647L
                && Build.VERSION.SDK_INT >= 29
            ) {
                val recommended = a2_2.a.a(
                    manager,
                    durationMs.toInt(),
                    3,
                )
                // A recommended Int.MAX_VALUE is widened to Long.MAX_VALUE rather than to a finite
                // wait of about 24 days.
                if (recommended != Int.MAX_VALUE) recommended.toLong() else Long.MAX_VALUE
            }
            else
                durationMs
        }

        // With Long.MAX_VALUE this wait lasts until the coroutine is cancelled, so the dismissal
        // below never runs.
        delay(duration)
        val dismissJob = job.b
        // Resumes with Dismissed only when w() returns true.
        if (dismissJob.w()) {
            dismissJob.resume(y4_2.Dismissed)
        }
        return Unit
    }

    private suspend fun collectPlaces(): Any? {
        @Suppress("UNCHECKED_CAST")
        (target as Flow<Any?>).collect(
            f2_2(
                argument as p0.i1_2,
                1,
            ),
        )
        return Unit
    }

    private suspend fun awaitCall(): Any? {
        (target as v.j_2).b(argument as v.f_2)
        return Unit
    }

    private suspend fun awaitCallAlt(): Any? {
        (target as v.j_2).b(argument as v.g_2)
        return Unit
    }

    /**
     * Builds a job, a release handler and a press scope, all tied to the same source, and runs
     * them in one coroutineScope that returns only after its children finish.
     */
    private suspend fun runWithDelay(receiver: Any?): Any? {
        val scope = receiver as b0_2
        val source = argument as n_2
        val job = m_2(
            source,
            null,
        )
        val release = e1_2(source, 28)
        val noPressGesture: g0_2 = v1_2.a
        val pressScope = p0_2(scope)
        coroutineScope(
            d0.p_2(
                scope,
                job,
                release,
                pressScope,
                null,
            ),
        )
        return Unit
    }

    /**
     * Passes argument straight into x_2 with 1. The next routine first wraps its argument in
     * r4.p0_2 and passes 2.
     */
    private suspend fun dispatchAction(receiver: Any?): Any? {
        qa.s_2.g(
            receiver as b0_2,
            x_2(argument as r.e_2, null, 1),
        )
        return Unit
    }

    private suspend fun dispatchAction2(receiver: Any?): Any? {
        val scope = receiver as b0_2
        val handler = r4.p0_2(argument as s.j_2, 1)
        qa.s_2.g(
            scope,
            x_2(handler, null, 2),
        )
        return Unit
    }

    private suspend fun handleAuthEvents(receiver: Any?): Any? {
        (argument as sa.e_2).d(receiver as u_2)
        return Unit
    }

    private suspend fun handleAuthState(receiver: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (argument as sa.f_2).h(receiver as FlowCollector<Any?>)
        return Unit
    }

    /**
     * Forwards the receiver unchanged to the collector held in argument.
     */
    private suspend fun emitValue(receiver: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (argument as FlowCollector<Any?>).emit(receiver)
        return Unit
    }

    private suspend fun startSync(receiver: Any?): Any? {
        val scope = receiver as b0_2
        // One tracker is shared by the three actions built below, so they all act on the same
        // instance.
        val tracker = u1.c_2()
        val state = argument as f0_2
        val trackerAction = q1_2(6, state, tracker)
        val stateAction = q_2(19, tracker, state)
        // The two checks differ only in the index, 0 or 1, given with the same state.
        val firstCheck = t.a0_2(state, 0)
        val secondCheck = t.a0_2(state, 1)
        val dragAction = g1_2(16, tracker, state)
        coroutineScope(
            t.z_2(
                state, scope,
                trackerAction, stateAction,
                firstCheck, secondCheck,
                dragAction, null,
            ),
        )
        return Unit
    }

    private suspend fun collectListState(): Any? {
        // A fresh list on each call, so items never carry over from an earlier collection.
        val items = ArrayList<Any?>()
        (target as v.i_2).a()
            .collect(
                d0_2(
                    6, items,
                    argument as x0_2,
                ),
            )
        return Unit
    }

    private suspend fun registerWebSourcesTask(): Any? {
        (target as w4.a_2).a.d(argument as Uri)
        return Unit
    }

    /**
     * Runs until the scope is no longer active. Each pass waits for the frame callback, then
     * compares the stored position with the new one.
     */
    private suspend fun watchLocation(receiver: Any?): Any? {
        val scope = receiver as CoroutineScope
        // Re-check the anchor position every frame and reposition when it moved.
        while (scope.isActive) {
            val frameCallback = y2.b_2.c
            // A context that holds an element under key s2_2.a makes the loop throw before
            // waiting.
            if (coroutineContext[s2_2.a] != null) {
                throw ClassCastException()
            }
            p0.e_2.F(coroutineContext).c(frameCallback)
            val job = argument as s_2
            val location = job.E
            // Copied first because getLocationOnScreen overwrites the same array E. For example,
            // stored [100, 200] and new [100, 260] differ in the second value, so l() runs.
            val a = location[0]
            val b = location[1]
            job.p.getLocationOnScreen(location)

            if (a != location[0] || b != location[1]) {
                job.l()
            }
        }
        return Unit
    }

    private suspend fun collectSuspend(): Any? {
        val position = argument as z.d_2
        qa.s_2.g(
            target as b0_2, e0.a_2(
                position, null,
                3,
            ),
        )
        return Unit
    }

    /**
     * Runs a new SuspendTask for branch 24 in a fresh coroutineScope. The receiver becomes its
     * target, and collectSuspend then pairs it with the same argument.
     */
    private suspend fun launchSuspend(receiver: Any?): Any? {
        val task = SuspendTask(
            receiver as b0_2,
            argument as z.d_2,
            24,
        )
        coroutineScope(task)
        return Unit
    }

    private suspend fun injectMembersTask(): Any? {
        val activity = argument as MainActivity
        val result = withContext(
            Dispatchers.IO, p1_2(
                2,
                null, 3,
            ),
        )
        // Assigned after withContext returns, back on the caller's context rather than on the IO
        // dispatcher.
        activity.state.value = result
        return Unit
    }

}
