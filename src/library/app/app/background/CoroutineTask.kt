// Library-copy branches of class CoroutineTask, moved unchanged out of the build; the app branches stay in the class itself.
package app.background

import app.core.m1_2
import app.core.n1_2
import app.core.s2_2
import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import oa.c0_2
import oa.e0_2
import oa.f1_2
import q.f0_2
import q.k1_2
import q.n0_2
import q.t0_2
import r.m0_2
import ra.b0_2
import ra.d0_2
import ra.g0_2
import ra.h0_2
import ra.k0_2
import t.y1_2

/**
 * Each instance runs one of several coroutine bodies chosen by kind, with its inputs in
 * capturedFirst, capturedSecond and capturedThird, its resume point in label, and in receiver
 * either the argument given to create or a value kept across a suspension.
 */
class CoroutineTask : w9.i_2, da.e_2 {
    /**
     * The progress channel goes into capturedSecond and onBack into capturedThird, the same slots
     * the kind-2 branch of create and invokeSuspend read them from.
     */
    constructor(handlerState: c.k_2, onBack: da.e_2, progressChannel: c.j_2, completion: u9.c_2?) : super(2, completion) {
        kind = 2
        capturedFirst = handlerState
        capturedThird = onBack
        capturedSecond = progressChannel
    }

    /**
     * Builds the fresh task that a call to invoke runs, copying the captured inputs and, for every
     * kind except 2, storing value as receiver so invokeSuspend can read it as its scope or
     * argument.
     */
    override fun create(value: Any?, completion: u9.c_2): u9.c_2 {
        when (kind) {
            0 -> {
                val task = CoroutineTask(
                    capturedFirst as da.c_2,
                    capturedSecond as AtomicReference<Any?>,
                    capturedThird as da.e_2,
                    completion
                )
                // Kind 0 reads receiver as its scope on first entry, so it must be set before
                // invokeSuspend runs.
                task.receiver = value
                return task
            }
            // Kind 2 never reads receiver on first entry, so value is not stored.
            2 -> return CoroutineTask(capturedFirst as c.k_2, capturedThird as da.e_2, capturedSecond as c.j_2, completion)
            6, 17, 19 -> {
                val task = CoroutineTask(capturedFirst, capturedSecond, capturedThird, completion, kind)
                task.receiver = value
                return task
            }
            16 -> {
                // capturedFirst is not copied for kind 16 because invokeSuspend creates the
                // progress holder on first entry and keeps it in capturedFirst from then on.
                val task = CoroutineTask(capturedSecond, capturedThird, completion, 16)
                task.receiver = value
                return task
            }
            else -> {
                val task = CoroutineTask(capturedFirst, capturedSecond, capturedThird, completion, 20)
                task.receiver = value
                return task
            }
        }
    }

    /**
     * Each call works on a new copy from create, so the caller's task keeps its captured inputs
     * and label untouched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as u9.c_2) as CoroutineTask
        return when (kind) {
            // These bodies never complete normally.
            6, 16 -> {
                // The fresh copy starts with the unit value as its result, which its label-0 path
                // passes to q9.n_2.z before doing any work.
                task.invokeSuspend(q9.a0_2.a)
                v9.a_2.COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Each branch is a state machine: label 0 is the first entry, and before every call that may
     * suspend, the branch stores label and any values it needs in fields, so a later resume jumps
     * to the matching path with result holding the awaited value.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = v9.a_2.COROUTINE_SUSPENDED
        val done = q9.a0_2.a
        when (kind) {
            0 -> {
                // Runs the block in a new session after cancelling and awaiting the previous one.
                val sessions = capturedSecond as AtomicReference<Any?>
                val session: RunningJob
                var output: Any? = result
                // Label 1 means the previous session's join finished; label 2 means the block
                // already ran and result is its output.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        session = receiver as RunningJob
                    } else {
                        session = receiver as RunningJob
                        q9.n_2.z(result)
                    }
                } else {
                    q9.n_2.z(result)
                    val scope = receiver as c0_2
                    val job = e0_2.n(scope.h())
                    val value = (capturedFirst as da.c_2).invoke(scope)
                    session = RunningJob(job, value)
                    // getAndSet publishes the new session and hands back whichever one was there,
                    // so two concurrent runs each cancel the one they replaced.
                    val previous = sessions.getAndSet(session) as RunningJob?
                    if (previous != null) {
                        val previousJob = previous.job
                        // receiver is set before suspending so that the resumed call can recover
                        // the session it published.
                        receiver = session
                        label = 1
                        previousJob.cancel(null)
                        // If join suspends, the resume arrives with label 1 and then falls through
                        // to run the block.
                        val joined = previousJob.join(this)
                        if (joined === suspended) {
                            return suspended
                        }
                    }
                }
                try {
                    // On this path output is still result from above, so the block's output is
                    // returned.
                    if (label == 2) {
                        q9.n_2.z(result)
                    } else {
                        val block = capturedThird as da.e_2
                        val value = session.value
                        receiver = session
                        label = 2
                        output = block.invoke(value, this)
                        if (output === suspended) {
                            return suspended
                        }
                    }
                } catch (error: Throwable) {
                    // The slot is cleared only while it still holds this session; a newer session
                    // that already replaced it stays in place, and the loop only retries while the
                    // slot still holds this session.
                    while (!sessions.compareAndSet(session, null) && sessions.get() === session) {
                    }
                    throw error
                }
                // The same clearing runs on normal completion, so the slot never keeps a finished
                // session.
                while (!sessions.compareAndSet(session, null) && sessions.get() === session) {
                }
                return output
            }
            2 -> {
                val collected: kotlin.jvm.internal.s_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    collected = receiver as kotlin.jvm.internal.s_2
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    // When flag a of the handler state is false, onBack is never called and the
                    // task completes at once.
                    if (!(capturedFirst as c.k_2).a) {
                        return done
                    }
                    collected = kotlin.jvm.internal.s_2()
                    val onBack = capturedThird as da.e_2
                    val channel = (capturedSecond as c.j_2).c as qa.c_2
                    val channelFlow = ra.d_2(channel, true)
                    val collectTracker = c.i_2(collected, null)
                    val progress = ra.l_2(channelFlow, collectTracker)
                    // collected is kept in receiver so the check below can read it after a resume.
                    receiver = collected
                    label = 1
                    if (onBack.invoke(progress, this) === suspended) {
                        return suspended
                    }
                }
                // onBack must have caused collected.a to become true by the time it returns, or
                // the task fails.
                if (!collected.a) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                return done
            }
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    val scope = receiver as n1_2
                    val onEvent = capturedFirst as da.c_2
                    val first = capturedSecond as f0.c_2
                    val second = capturedThird as f0.r_2
                    // The block is built from the scope, the event callback and the two captured
                    // values, and is awaited through e0_2.h.
                    val block = d0.p_2(scope, onEvent, first, second, null, 4)
                    label = 1
                    if (e0_2.h(block, this) === suspended) {
                        return suspended
                    }
                }
                // Any return from the awaited block ends here in a5.c_2 being thrown, so this body
                // finishes only by suspending or by an exception.
                throw a5.c_2()
            }
            7 -> {
                val captured: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q9.n_2.z(result)
                    // After a resume, result is the value that f2.d_2.a produced.
                    captured = result
                } else {
                    q9.n_2.z(result)
                    val scrollCapture = receiver as f2.d_2
                    val session = capturedFirst as ScrollCaptureSession
                    val rect = capturedSecond as Rect
                    val left = rect.left
                    val top = rect.top
                    val right = rect.right
                    val bottom = rect.bottom
                    // The Rect's four edges are copied into a u2.i_2 before they are passed to
                    // f2.d_2.a, and the returned u2.i_2 is turned back into a Rect for the
                    // consumer.
                    val bounds = u2.i_2(left, top, right, bottom)
                    label = 1
                    captured = f2.d_2.a(scrollCapture, session, bounds, this)
                    if (captured === suspended) {
                        return suspended
                    }
                }
                val capturedBounds = captured as u2.i_2
                (capturedThird as Consumer<Rect>).accept(i1.j0.u(capturedBounds))
                return done
            }
            15 -> {
                val animatable = capturedFirst as q.c_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    // If the target already equals the animatable's current value, neither the
                    // animation nor onFinished runs.
                    if (receiver == animatable.e.value) {
                        return done
                    }
                    val target = receiver
                    // The animation spec is read from its holder at run time, so the latest value
                    // is used.
                    val animationSpec = (capturedSecond as x0_2).value as q.i_2
                    label = 1
                    if (q.c_2.c(animatable, target, animationSpec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // onFinished is also read after the animation and may be null; it receives the
                // value of animatable.d().
                val onFinished = (capturedThird as x0_2).value as da.c_2?
                onFinished?.invoke(animatable.d())
                return done
            }
            16 -> {
                val progress: kotlin.jvm.internal.t_2
                val scope: c0_2
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // On a label-2 resume the snapshot wait has finished, so the code goes
                        // straight back into the frame loop.
                        progress = capturedFirst as kotlin.jvm.internal.t_2
                        scope = receiver as c0_2
                        q9.n_2.z(result)
                    } else {
                        progress = capturedFirst as kotlin.jvm.internal.t_2
                        scope = receiver as c0_2
                        q9.n_2.z(result)
                        // On a label-1 resume, a progress of exactly 0.0 first waits on the
                        // snapshot flow again before the next frame.
                        if (progress.a == 0.0f) {
                            val snapshots = p0.e_2.T(m1_2(scope, 22))
                            val waitForTrue = q.e0_2(2, null)
                            receiver = scope
                            // capturedFirst holds the progress holder across suspensions because
                            // create does not copy it for this kind.
                            capturedFirst = progress
                            label = 2
                            if (b0_2.h(snapshots, waitForTrue, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    q9.n_2.z(result)
                    scope = receiver as c0_2
                    progress = kotlin.jvm.internal.t_2()
                    // Progress starts at 1.0, so the first pass always runs a frame before any
                    // wait.
                    progress.a = 1.0f
                }
                // Runs one frame at a time until the frame clock or the snapshot flow suspends.
                while (true) {
                    val frameState = capturedSecond as x0_2
                    val animationState = capturedThird as f0_2
                    val onFrame = d0.s_2(frameState, animationState, progress, scope, 2)
                    receiver = scope
                    capturedFirst = progress
                    label = 1
                    // The loop refuses to run when the context has an element under key s2_2.a.
                    if (context.get(s2_2.a) != null) {
                        throw ClassCastException()
                    }
                    // A suspended frame leaves the loop; the resume comes back with label 1.
                    if (p0.e_2.F(context).c(onFrame, this) === suspended) {
                        break
                    }
                    if (progress.a == 0.0f) {
                        val snapshots = p0.e_2.T(m1_2(scope, 22))
                        val waitForTrue = q.e0_2(2, null)
                        receiver = scope
                        capturedFirst = progress
                        label = 2
                        if (b0_2.h(snapshots, waitForTrue, this) === suspended) {
                            break
                        }
                    }
                }
                // The loop has no other exit, so this body only ever returns suspended or throws.
                return suspended
            }
            17 -> {
                val stateFlow = capturedSecond as k0_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    // The receiver's ordinal picks the command: 0 collects upstream into the state
                    // flow, 1 does nothing, and 2 sets the state flow back to the captured initial
                    // value.
                    when ((receiver as d0_2).ordinal) {
                        0 -> {
                            val upstream = capturedFirst as ra.g_2
                            label = 1
                            if (upstream.c(stateFlow, this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                        }
                        2 -> {
                            val initialValue: Any? = capturedThird as Float?
                            if (initialValue === b0_2.a) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            stateFlow.k(null, initialValue)
                        }
                        else -> throw a5.c_2()
                    }
                }
                return done
            }
            18 -> {
                val upstream = capturedFirst as ra.g_2
                val stateFlow = capturedSecond as k0_2
                if (label != 0) {
                    if (label == 1) {
                        q9.n_2.z(result)
                        return done
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        q9.n_2.z(result)
                        return done
                    }
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    // The receiver picks one of three starts: ra.e0_2.a collects at once,
                    // ra.e0_2.b waits for a first subscriber and then collects, and any other
                    // value is driven by its commands.
                    val started = receiver as h0_2
                    if (started === ra.e0_2.a) {
                        label = 1
                        if (upstream.c(stateFlow, this) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    if (started !== ra.e0_2.b) {
                        // The commands come from started together with the state flow's
                        // subscription count, built with capacity -2 and SUSPEND overflow, then
                        // filtered and passed twice through b0_2.f.
                        val subscriptionCount = stateFlow.h()
                        val command = g0_2(started, null)
                        val overflow = qa.a_2.SUSPEND
                        val emptyContext = u9.i_2.a
                        val commands = sa.j_2(command, subscriptionCount, emptyContext, -2, overflow)
                        val filter = p0.n1_2(2, null, 1)
                        val distinctCommands = b0_2.f(b0_2.f(m0.v_2(commands, filter, 1)))
                        val initialValue = capturedThird as Float?
                        val onCommand = CoroutineTask(upstream, stateFlow, initialValue, null, 17)
                        label = 4
                        if (b0_2.e(distinctCommands, onCommand, this) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    val subscriptionCount = stateFlow.h()
                    val firstSubscriber = ra.s_2(2, null)
                    label = 2
                    // Label 2 resumes at the collect below once b0_2.h has finished waiting on the
                    // subscription count.
                    if (b0_2.h(subscriptionCount, firstSubscriber, this) === suspended) {
                        return suspended
                    }
                }
                // Label 3 marks the collect that follows the first subscriber, and a resume there
                // returns done.
                label = 3
                if (upstream.c(stateFlow, this) !== suspended) {
                    return done
                }
                return suspended
            }
            19 -> {
                val targetState = capturedSecond as r4.l_2
                val transition = capturedFirst as t0_2
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q9.n_2.z(result)
                    return done
                }
                q9.n_2.z(result)
                val scope = receiver as c0_2
                val currentState = transition.c
                val fraction = transition.l
                // When the current state differs from the target, only the seek path runs, and
                // label 1 is set even when there is no seek animation to await.
                if (currentState.value != targetState) {
                    label = 1
                    val seekAnimation = transition.e
                    if (seekAnimation != null &&
                        q.k0_2.a(transition.o, n0_2(seekAnimation, transition, targetState, null), this) === suspended
                    ) {
                        return suspended
                    }
                    return done
                }
                // l.value is divided by 1,000,000, so a value of 300,000,000 gives 300.
                val durationMillis = ((capturedThird as k1_2).l.value as Number).toLong() / 1000000
                val startFraction = fraction.g()
                // The spec's duration is the remaining fraction of the full duration, for example
                // 0.4 of 300 gives 120, and the animation runs from that fraction down to 0.0.
                val animationSpec = q.d_2.r((fraction.g() * durationMillis).toInt(), 6, null)
                val onFrame = a2.f1_2(scope, transition, targetState, 5)
                label = 2
                if (q.d_2.e(startFraction, 0.0f, animationSpec, onFrame, this, 4) !== suspended) {
                    return done
                }
                return suspended
            }
            else -> {
                val node = capturedFirst as t.j_2
                val requests = node.v
                // Only the first run builds the job, from the receiver scope; a resume with label
                // 1 skips the block because it has already run.
                val firstRun = label == 0
                if (!firstRun && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var job: f1_2? = null
                if (firstRun) {
                    q9.n_2.z(result)
                    job = e0_2.n((receiver as c0_2).h())
                }
                try {
                    if (firstRun) {
                        // node.A stays true while the block runs and is set back to false on every
                        // exit, along with node.y, and requests.b is always called.
                        node.A = true
                        val scrollable = node.s
                        val priority = m0_2.Default
                        val scrollState = capturedSecond as y1_2
                        val request = capturedThird as t.e_2
                        val block = d0.p_2(scrollState, node, request, job, null, 8)
                        label = 1
                        // The block runs through node.s.e at Default priority, and a suspension
                        // resumes with label 1.
                        if (scrollable.e(priority, block, this) === suspended) {
                            return suspended
                        }
                    } else {
                        q9.n_2.z(result)
                    }
                    // requests.e runs only on success, before requests.b(null).
                    requests.e()
                } catch (cancellation: CancellationException) {
                    node.A = false
                    requests.b(cancellation)
                    node.y = false
                    throw cancellation
                } catch (error: Throwable) {
                    node.A = false
                    requests.b(null)
                    node.y = false
                    throw error
                }
                node.A = false
                requests.b(null)
                node.y = false
                return done
            }
        }
    }

    /**
     * This constructor always sets kind 0: a block that yields each session's value, the shared
     * slot that holds the running session, and the block that runs on that value.
     */
    constructor(
        block: da.c_2,
        sessions: AtomicReference<Any?>,
        onSession: da.e_2,
        completion: u9.c_2?
    ) : super(2, completion) {
        kind = 0
        capturedFirst = block
        capturedSecond = sessions
        capturedThird = onSession
    }

}
