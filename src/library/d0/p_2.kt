/*
 * Packs eleven two-argument suspend bodies into one SuspendLambda class: stateId picks the body
 * and five untyped slots carry what that body captured. A call to invoke always goes through
 * create, which builds a fresh instance with the same stateId, copies the slot references and, for
 * some bodies, stores the first argument in slot2 or slot0; invokeSuspend then runs on that copy
 * with a Unit result. invokeSuspend switches first on stateId and then on label, where 0 is the
 * first entry, each suspension sets label before the suspending call, and any label a body does
 * not use throws IllegalStateException. Bodies 5 and 6 also write locals into slot0 and slot2
 * before suspending, so what those slots hold depends on both stateId and label. Body 2 builds and
 * runs a body-9 instance, so instances of this class can nest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package d0

import android.graphics.Bitmap
import android.view.View
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several two-argument suspend lambdas sharing one class: [stateId] picks the body,
 * the slots hold what that body captured and [label] is its resume point.
 */
class p_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
      /**
       * Fixed at construction and read by both create and invokeSuspend; ids 0 to 9 have their own
       * branches, and any other id runs the final branch, which create rebuilds with id 10.
       */
      val stateId: Int
      /**
       * Resume point inside the chosen body: 0 on every fresh instance, and set before each
       * suspending call so the next resume lands on the following step.
       */
      var label: Int = 0

      /**
       * Mutable because body 5 stores its job here and body 6 its locked state before suspending;
       * for body 5, create also puts the invoke argument here.
       */
      var slot0: Any? = null
      /**
       * Set only by the constructors and never replaced; slot3 and slot4 below are likewise
       * read-only after construction.
       */
      val slot1: Any?
      var slot2: Any? = null
      val slot3: Any?
      val slot4: Any?

      constructor(
            requester: a0.c_2,
            value: o2.y_2,
            state: z0_2,
            layout: z1_2,
            mapping: o2.r_2,
            completion: Continuation<*>?,
      ) : super(2, completion as Continuation<Any?>?) {
            // Builds body 1 with every slot filled from a typed argument, so create can cast the
            // slots back to these same types.
            this.stateId = 1
            this.slot0 = requester
            this.slot1 = value
            this.slot2 = state
            this.slot3 = layout
            this.slot4 = mapping
      }

      /**
       * Generic constructor used by create for bodies 0 and 3; slot2 comes first in the parameter
       * list, unlike the field order, so arguments must be passed in this order.
       */
      constructor(
            slot2: Any?,
            slot0: Any?,
            slot1: Any?,
            slot3: Any?,
            slot4: Any?,
            completion: Continuation<*>?,
            stateId: Int,
      ) : super(2, completion as Continuation<Any?>?) {
            this.stateId = stateId
            this.slot2 = slot2
            this.slot0 = slot0
            this.slot1 = slot1
            this.slot3 = slot3
            this.slot4 = slot4
      }

      /**
       * Leaves slot2 null; for bodies 4, 8 and the final branch, create fills it with the invoke
       * argument right after construction.
       */
      constructor(
            slot0: Any?,
            slot1: Any?,
            slot3: Any?,
            slot4: Any?,
            completion: Continuation<*>?,
            stateId: Int,
      ) : super(2, completion as Continuation<Any?>?) {
            this.stateId = stateId
            this.slot0 = slot0
            this.slot1 = slot1
            this.slot3 = slot3
            this.slot4 = slot4
      }

      /**
       * Leaves slot0 and slot2 null: body 5 gets slot0 from the invoke argument, and body 6 writes
       * both slots before it reads them.
       */
      constructor(
            slot1: Any?,
            slot3: Any?,
            slot4: Any?,
            completion: Continuation<*>?,
            stateId: Int,
      ) : super(2, completion as Continuation<Any?>?) {
            this.stateId = stateId
            this.slot1 = slot1
            this.slot3 = slot3
            this.slot4 = slot4
      }

      /**
       * Typed overload for bodies 2 and 7, which require slot0 and slot4 to be p0.x0_2; create
       * sets slot2 afterwards.
       */
      constructor(
            slot1: Any?,
            slot0: p0.x0_2,
            slot3: Any?,
            slot4: p0.x0_2,
            completion: Continuation<*>?,
            stateId: Int,
      ) : super(2, completion as Continuation<Any?>?) {
            this.stateId = stateId
            this.slot1 = slot1
            this.slot0 = slot0
            this.slot3 = slot3
            this.slot4 = slot4
      }

      /**
       * Fixes id 9; body 2 calls it with a null completion to build the inner lambda it runs, and
       * create later puts the invoke argument into slot2.
       */
      constructor(
            pointerScope: t1.b0_2,
            onEvent: da.f_2,
            onEnd: Function1<*, *>,
            tracker: t.p0_2,
            completion: Continuation<*>?,
      ) : super(2, completion as Continuation<Any?>?) {
            this.stateId = 9
            this.slot0 = pointerScope
            this.slot1 = onEvent
            this.slot3 = onEnd
            this.slot4 = tracker
      }

      /**
       * Returns a fresh instance with label 0, so every invocation starts its body from the
       * beginning while sharing the same captured references; bodies 0, 1, 3 and 6 ignore the
       * value argument.
       */
      override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
            return when (stateId) {
                  0 -> p_2(slot2, slot0, slot1, slot3, slot4, completion, 0)
                  // These casts throw ClassCastException if the slots were filled with other
                  // types, as do the casts for ids 2, 7 and 9 below.
                  1 -> p_2(slot0 as a0.c_2, slot1 as o2.y_2, slot2 as z0_2, slot3 as z1_2, slot4 as o2.r_2, completion)
                  2 -> p_2(slot1, slot0 as p0.x0_2, slot3, slot4 as p0.x0_2, completion, 2).also { it.slot2 = value }
                  3 -> p_2(slot2, slot0, slot1, slot3, slot4, completion, 3)
                  4 -> p_2(slot0, slot1, slot3, slot4, completion, 4).also { it.slot2 = value }
                  5 -> p_2(slot1, slot3, slot4, completion, 5).also { it.slot0 = value }
                  6 -> p_2(slot1, slot3, slot4, completion, 6)
                  7 -> p_2(slot1, slot0 as p0.x0_2, slot3, slot4 as p0.x0_2, completion, 7).also { it.slot2 = value }
                  8 -> p_2(slot0, slot1, slot3, slot4, completion, 8).also { it.slot2 = value }
                  9 -> p_2(slot0 as t1.b0_2, slot1 as da.f_2, slot3 as Function1<*, *>, slot4 as t.p0_2, completion).also { it.slot2 = value }
                  else -> p_2(slot0, slot1, slot3, slot4, completion, 10).also { it.slot2 = value }
            }
      }

      /**
       * Entry point for callers: creates a fresh copy and runs it at once; the result is either
       * the body's return value or COROUTINE_SUSPENDED.
       */
      override fun invoke(value: Any?, completion: Any?): Any? {
            return when (stateId) {
                  4 -> {
                        // this body never completes, so the caller always sees a suspension
                        (create(value, completion as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
                        COROUTINE_SUSPENDED
                  }
                  else -> (create(value, completion as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            }
      }

      /**
       * On label 0 each branch first calls result.getOrThrow(), so a failure passed in at the
       * start is rethrown before any work is done.
       */
      public override fun invokeSuspend(result: Result<Any?>): Any? {
            when (stateId) {
                  // Collects a flow built from slot0 into a collector over fieldState and the
                  // other captures, and calls v0_2.g(fieldState) exactly once on each path: normal
                  // completion, a failure while starting, or a failure delivered on resume.
                  0 -> {
                        val fieldState = slot2 as z0_2
                        val suspended = COROUTINE_SUSPENDED
                        when (label) {
                              0 -> {
                                    result.getOrThrow()
                                    try {
                                          val flow = p0.e_2.T(n_2(slot0 as p0.x0_2, 0))
                                          val collector = o_2(fieldState, slot1 as o2.z_2, slot3 as h0.n0_2, slot4 as o2.m_2, 0)
                                          // Set before the call, so a suspended collection resumes
                                          // in branch 1, which runs the same cleanup.
                                          label = 1
                                          if (flow.c(collector, this) === suspended) {
                                                return suspended
                                          }
                                    } catch (e: Throwable) {
                                          // A synchronous failure while building or starting the
                                          // collection still runs the cleanup before it
                                          // propagates.
                                          v0_2.g(fieldState)
                                          throw e
                                    }
                              }
                              1 -> try {
                                    result.getOrThrow()
                              } catch (e: Throwable) {
                                    v0_2.g(fieldState)
                                    throw e
                              }
                              else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        v0_2.g(fieldState)
                        return Unit
                  }
                  // Turns value.b into an offset, picks a rectangle from layout for that offset
                  // and suspends in requester.a with it; branch 1 only rethrows a failure
                  // delivered on resume.
                  1 -> {
                        val suspended = COROUTINE_SUSPENDED
                        when (label) {
                              0 -> {
                                    result.getOrThrow()
                                    val requester = slot0 as a0.c_2
                                    val value = slot1 as o2.y_2
                                    val delegate: e1_2 = (slot2 as z0_2).a
                                    val layout = (slot3 as z1_2).a
                                    val mapping = slot4 as o2.r_2
                                    label = 1
                                    // The offset is value.b passed through i2.h0_2.d and then
                                    // mapped through mapping.d.
                                    val offset = mapping.d(i2.h0_2.d(value.b))
                                    val rect: h1.d_2
                                    // With length 5: offset 2 uses b(2), while offset 5 or higher
                                    // uses the rect of offset − 1, so offset 5 gives b(4); only
                                    // offset 0 with length 0 reaches the fallback.
                                    if (offset < layout.a_3.a.a.length) {
                                          rect = layout.b(offset)
                                    } else if (offset != 0) {
                                          rect = layout.b(offset - 1)
                                    } else {
                                          // The fallback is a rect 1.0 wide at the origin, with
                                          // its height taken from the size that j1_2.b computes
                                          // over the delegate's b, g and h.
                                          val size = j1_2.b(delegate.b, delegate.g, delegate.h)
                                          // the low 32 bits hold the height
                                          rect = h1.d_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                                    }
                                    if (requester.a(rect, this) === suspended) {
                                          return suspended
                                    }
                              }
                              1 -> result.getOrThrow()
                              else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        return Unit
                  }
                  // Builds an event handler and an end handler from the captures, then runs a new
                  // body-9 instance over pointerScope, both handlers and a fresh tracker through
                  // oa.e0_2.h.
                  2 -> {
                        val suspended = COROUTINE_SUSPENDED
                        when (label) {
                              0 -> {
                                    result.getOrThrow()
                                    val pointerScope = slot2 as t1.b0_2
                                    // The body-9 constructor types these as da.f_2 and Function1,
                                    // so p1_2 and a2.c1_2 must satisfy those types.
                                    val eventHandler = p1_2(slot1 as ta.c_2, slot0 as p0.x0_2, slot3 as v.j_2, null)
                                    val endHandler = a2.c1_2(slot4 as p0.x0_2, 1)
                                    label = 1
                                    t.v1_2.a
                                    val tracker = t.p0_2(pointerScope)
                                    // The inner instance gets a null completion; it is passed to
                                    // oa.e0_2.h as a value, and this continuation is the one that
                                    // resumes.
                                    if (oa.e0_2.h(p_2(pointerScope, eventHandler, endHandler, tracker, null), this) === suspended) {
                                          return suspended
                                    }
                              }
                              1 -> result.getOrThrow()
                              else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        return Unit
                  }
                  // Builds chain from the request and the captures and returns whatever chain.b
                  // returns, so suspension and results both pass straight through without a check.
                  3 -> {
                        when (label) {
                              0 -> {
                                    result.getOrThrow()
                                    val request = slot2 as o5.i_2
                                    // The last argument is true only when slot4 holds a non-null
                                    // Bitmap.
                                    val chain = j5.i_2(request, (slot0 as e5.j_2).g, 0, request, slot1 as p5.g_2, slot3 as e5.d_2,
                                          (slot4 as Bitmap?) != null)
                                    label = 1
                                    return chain.b(request, this)
                              }
                              // On resume the delivered result is returned as the body's result,
                              // and failures are rethrown.
                              1 -> return result.getOrThrow()
                              else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                  }
                  // Creates an object from owner's view and slot4, hands it to onCreated, stores
                  // it in holder.c and then passes it to owner.a; this body never returns a value,
                  // and holder.c is cleared on every exit.
                  4 -> {
                        val holder = slot3 as f0.c_2
                        val owner = slot0 as a2.n1_2
                        val suspended = COROUTINE_SUSPENDED
                        when (label) {
                              0 -> {
                                    result.getOrThrow()
                                    val scope = slot2 as oa.c0_2
                                    f0.u_2.a
                                    val view: View = owner.a
                                    val session = f0.q_2(view)
                                    val created = f0.v_2(owner.a, f0.b_2(slot4 as f0.r_2), session)
                                    // Only when e0.d_2.a is true is a block over holder and
                                    // session started in scope through oa.e0_2.v; it runs
                                    // alongside this body.
                                    if (e0.d_2.a) {
                                          oa.e0_2.v(scope, null, a0.h(holder, session, null, 19), 3)
                                    }
                                    val onCreated = slot1 as Function1<Any?, Any?>?
                                    onCreated?.invoke(created)
                                    // Set before the suspending call so it is visible while this
                                    // body is suspended; both catch blocks reset it to null.
                                    holder.c = created
                                    try {
                                          label = 1
                                          // The return value of owner.a is not checked: this
                                          // branch reports suspension either way, so it moves on
                                          // only when this continuation is resumed.
                                          owner.a(created, this)
                                          return suspended
                                    } catch (e: Throwable) {
                                          holder.c = null
                                          throw e
                                    }
                              }
                              1 -> try {
                                    result.getOrThrow()
                                    // A successful resume becomes a thrown a5.c_2; the catch below
                                    // also catches it, clears holder.c and rethrows it.
                                    throw a5.c_2()
                              } catch (e: Throwable) {
                                    holder.c = null
                                    throw e
                              }
                              else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                  }
                  // Registers a job as the slot1 object's running job, adds an apply observer,
                  // adds slot1's entry to a shared linked structure, runs pending work and then a
                  // block in oa.e0_2.h; cleanup undoes the observer and the job and passes the
                  // entry to p0.r0_2.b.
                  5 -> {
                        val suspended = COROUTINE_SUSPENDED
                        val job: oa.f1_2
                        val unregister: c.b_2
                        val failure: Throwable?
                        when (label) {
                              0 -> {
                                    result.getOrThrow()
                                    job = oa.e0_2.n((slot0 as oa.c0_2).h())
                                    val recomposer = slot1 as p0.q1_2
                                    synchronized(recomposer.b) {
                                          // All three checks run under lock b before anything is
                                          // registered, so throwing here leaves no state to undo.
                                          val closeCause = recomposer.d
                                          if (closeCause != null) {
                                                throw closeCause
                                          }
                                          // Any value of r ordered at or before ShuttingDown
                                          // rejects the start.
                                          if ((recomposer.r.value as p0.m1_2).compareTo(p0.m1_2.ShuttingDown) <= 0) {
                                                throw IllegalStateException("Recomposer shut down")
                                          }
                                          // Only one job may be registered at a time; a second
                                          // start fails here.
                                          if (recomposer.c != null) {
                                                throw IllegalStateException("Recomposer already running")
                                          }
                                          recomposer.c = job
                                          // t() is called after each change to c, both here and in
                                          // the cleanup.
                                          recomposer.t()
                                    }
                                    val applyObserver = a2.a_2(slot1 as p0.q1_2, 11)
                                    z0.m_2.a
                                    z0.m_2.f(z0.l_2.c)
                                    synchronized(z0.m_2.b) {
                                          // While holding z0.m_2.b, g is replaced by a new
                                          // collection built from the old one and applyObserver.
                                          z0.m_2.g = r9.l_2.Y(z0.m_2.g as Collection<Any?>, applyObserver)
                                    }
                                    // The handle's d() runs in the shared cleanup once the block
                                    // ends or the guarded work below fails.
                                    unregister = c.b_2(applyObserver, 8)
                                    p0.q1_2.v
                                    val entry = (slot1 as p0.q1_2).u
                                    var caught: Throwable? = null
                                    while (true) {
                                          // add this runner to the shared set, retrying until the swap succeeds
                                          val running = p0.q1_2.v
                                          val current = running.value as s0.b_2
                                          var updated = current as v0.b_2
                                          // none marks a missing neighbour; each link value holds
                                          // the (previous, next) pair of an entry.
                                          val none = w0.b_2.a
                                          val links = updated.c
                                          // If the entry is already present, updated stays the
                                          // same object as current and no swap is tried.
                                          if (!links.containsKey(entry)) {
                                                // Empty case: first and last both become the entry,
                                                // linked to (none, none). Otherwise, with last L,
                                                // L's next becomes the entry, the entry gets (L,
                                                // none) and becomes the new last.
                                                if (updated.isEmpty()) {
                                                      val newLinks = links.a(entry, v0.a_2(none, none))
                                                      updated = v0.b_2(entry, entry, newLinks)
                                                } else {
                                                      val last = updated.b
                                                      val lastLinks = links.get(last)!! as v0.a_2
                                                      val newLinks = links.a(last, v0.a_2(lastLinks.a, entry)).a(entry, v0.a_2(last, none))
                                                      updated = v0.b_2(updated.a, entry, newLinks)
                                                }
                                          }
                                          if (current !== updated && !running.i(current, updated)) {
                                                continue
                                          }
                                          // Failures from here on are caught into caught and end
                                          // the loop, so the cleanup below still runs before they
                                          // are rethrown.
                                          val outcome = try {
                                                val owner = slot1 as p0.q1_2
                                                val toRecompose: List<*> = synchronized(owner.b) {
                                                      // w() runs under the owner's lock b, but q() on each
                                                      // returned item runs after the lock is released.
                                                      owner.w()
                                                }
                                                val size = toRecompose.size
                                                for (i in 0 until size) {
                                                      (toRecompose.get(i) as p0.v_2).q()
                                                }
                                                val block = a0.g_2(slot3 as p0.p1_2, slot4 as p0.s0_2, null, 18)
                                                // Locals do not survive suspension, so job and
                                                // unregister are kept in slots; branch 1 reads them
                                                // back.
                                                slot0 = job
                                                slot2 = unregister
                                                label = 1
                                                oa.e0_2.h(block, this)
                                          } catch (e: Throwable) {
                                                caught = e
                                                break
                                          }
                                          // If the block finished without suspending, the loop
                                          // ends with caught null and control falls straight into
                                          // the cleanup.
                                          if (outcome === suspended) {
                                                return suspended
                                          }
                                          break
                                    }
                                    failure = caught
                              }
                              1 -> {
                                    unregister = slot2 as c.b_2
                                    job = slot0 as oa.f1_2
                                    // A failure delivered on resume is held rather than thrown, so
                                    // the cleanup runs first.
                                    failure = try {
                                          result.getOrThrow()
                                          null
                                    } catch (e: Throwable) {
                                          e
                                    }
                              }
                              else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        unregister.d()
                        val recomposer = slot1 as p0.q1_2
                        synchronized(recomposer.b) {
                              // c is cleared only if it still holds this job, so a job registered
                              // since then is left in place.
                              if (recomposer.c === job) {
                                    recomposer.c = null
                              }
                              recomposer.t()
                        }
                        p0.q1_2.v
                        p0.r0_2.b((slot1 as p0.q1_2).u)
                        // Any failure, whether caught at start or delivered on resume, is rethrown
                        // only after every cleanup step.
                        if (failure != null) {
                              throw failure
                        }
                        return Unit
                  }
                  // Drives transitionState toward targetState: it records the new target, reads d
                  // under mutex n, animates unless d already equals the target, then calls r, may
                  // rebuild the seek state and calls p, and finally calls f(target), q and w(0f).
                  6 -> {
                        val zeroVelocity = q.t0_2.w
                        val seeking = slot4 as q.k1_2
                        var velocity = q.t0_2.v
                        val targetState = slot3
                        val transitionState = slot1 as q.t0_2
                        val suspended = COROUTINE_SUSPENDED
                        val step = label
                        // The nested labeled runs let a resume skip finished steps: leaving
                        // animate goes to the label-3 call to r, leaving settle goes to the
                        // seek-state check, and leaving finish goes to the final f, q and w.
                        run finish@{
                              run settle@{
                                    run animate@{
                                          val mutex: xa.c_2
                                          val lockedState: q.t0_2
                                          // Steps 2 to 4 each rethrow a delivered failure and then
                                          // jump to the matching label; step 5 only has to reset
                                          // to 0f.
                                          if (step != 0) {
                                                if (step != 1) {
                                                      if (step != 2) {
                                                            if (step != 3) {
                                                                  if (step != 4) {
                                                                        if (step != 5) {
                                                                              throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                                                        }
                                                                        result.getOrThrow()
                                                                        transitionState.w(0.0f)
                                                                        return Unit
                                                                  }
                                                                  result.getOrThrow()
                                                                  return@finish
                                                            }
                                                            result.getOrThrow()
                                                            return@settle
                                                      }
                                                      result.getOrThrow()
                                                      return@animate
                                                }
                                                // Step 1 resumes after mutex.b has returned, reading
                                                // the state and the mutex back from the slots.
                                                lockedState = slot0 as q.t0_2
                                                mutex = slot2 as xa.c_2
                                                result.getOrThrow()
                                          } else {
                                                result.getOrThrow()
                                                val current = transitionState.b.value
                                                // targetState may be null when the state type
                                                // is nullable.
                                                if (targetState != current) {
                                                      // Runs only when the target changes: n is called,
                                                      // w(0f) is reset, seeking gets the target and 0L, f
                                                      // receives the old value and b is switched to the
                                                      // target.
                                                      q.t0_2.n(transitionState)
                                                      transitionState.w(0.0f)
                                                      seeking.q(targetState)
                                                      seeking.o(0L)
                                                      transitionState.f(current)
                                                      transitionState.b.value = targetState
                                                }
                                                // Both values are stored in slots because step 1
                                                // needs them after the suspension.
                                                mutex = transitionState.n
                                                slot2 = mutex
                                                slot0 = transitionState
                                                label = 1
                                                if (mutex.b(this) === suspended) {
                                                      return suspended
                                                }
                                                lockedState = transitionState
                                          }
                                          // d is read while the lock is held, and the lock is
                                          // released with a(null) even if the read throws.
                                          val pending = try {
                                                lockedState.d
                                          } finally {
                                                mutex.a(null)
                                          }
                                          // If d already equals the target, the animation and the
                                          // call to r are both skipped.
                                          if (targetState == pending) {
                                                return@settle
                                          }
                                          // Slots are cleared so they hold no references across
                                          // the later suspensions.
                                          slot2 = null
                                          slot0 = null
                                          label = 2
                                          var animated: Any?
                                          if (transitionState.p == Long.MIN_VALUE) {
                                                val animation = transitionState.s
                                                animated = p0.e_2.F(context).c(animation, this)
                                                if (animated !== suspended) {
                                                      animated = Unit
                                                }
                                          } else {
                                                animated = transitionState.s(this)
                                                if (animated !== suspended) {
                                                      animated = Unit
                                                }
                                          }
                                          if (animated === suspended) {
                                                return suspended
                                          }
                                    }
                                    label = 3
                                    if (q.t0_2.r(transitionState, this) === suspended) {
                                          return suspended
                                    }
                              }
                              val currentState = transitionState.c
                              val fraction = transitionState.l
                              // If c already holds the target, the body returns at once and skips
                              // f, q and w.
                              if (currentState.value == targetState) {
                                    return Unit
                              }
                              // The seek state is rebuilt only while the fraction l.g() is below 1
                              // and there is either no seek state or one whose spec b is set.
                              if (fraction.g() < 1.0f) {
                                    var seekState = transitionState.r
                                    if (seekState == null || seekState.b != null) {
                                          val spec: q.r1_2? = if (seekState != null) seekState.b else null
                                          if (spec != null) {
                                                // With a spec, velocity comes from spec.m over start
                                                // a, values e, zeroVelocity and the last velocity f,
                                                // or the default v when f is null.
                                                val start = seekState!!.a
                                                val startValues = seekState.e
                                                var lastVelocity = seekState.f
                                                if (lastVelocity == null) {
                                                      lastVelocity = velocity
                                                }
                                                velocity = spec.m(start, startValues, zeroVelocity, lastVelocity) as q.k_2
                                          } else if (seekState != null && seekState.a != 0L) {
                                                val duration = seekState.g
                                                val seconds = (if (duration == Long.MIN_VALUE) transitionState.f else duration) / 1E9f
                                                if (!(seconds <= 0.0f)) {
                                                      velocity = q.k_2(1.0f / seconds)
                                                }
                                          }
                                          if (seekState == null) {
                                                seekState = q.l0_2()
                                          }
                                          // The reset clears the spec and c, sets d and values[0]
                                          // to the fraction, sets g to the total and a to 0,
                                          // stores the velocity, and sets h from the remainder:
                                          // fraction 0.25 with total 400 gives fa.a_2.L(300.0).
                                          val values = seekState.e
                                          seekState.b = null
                                          seekState.c = false
                                          seekState.d = fraction.g()
                                          values.e(0, fraction.g())
                                          val total = transitionState.f
                                          seekState.g = total
                                          seekState.a = 0L
                                          seekState.f = velocity
                                          seekState.h = fa.a_2.L((1.0 - fraction.g()) * total)
                                          transitionState.r = seekState
                                    }
                              }
                              slot2 = null
                              slot0 = null
                              label = 4
                              if (q.t0_2.p(transitionState, this) === suspended) {
                                    return suspended
                              }
                        }
                        // Reached either after p or straight from step 4; w(0f) runs after q, here
                        // or on the step-5 resume.
                        transitionState.f(targetState)
                        label = 5
                        if (q.t0_2.q(transitionState, this) === suspended) {
                              return suspended
                        }
                        transitionState.w(0.0f)
                        return Unit
                  }
                  // When there is more than one entry, resets progress to 0 and passes the entry
                  // from r9.l_2.U and the second-to-last entry to owner.g, then collects events;
                  // after a normal end with more than one entry it clears inProgress and calls
                  // owner.e(current, false).
                  7 -> {
                        val progress = slot3 as p0.a1_2
                        val inProgress = slot4 as p0.x0_2
                        val owner = slot1 as s4.i_2
                        val entries: p0.h2_2 = slot0 as p0.x0_2
                        val suspended = COROUTINE_SUSPENDED
                        val step = label
                        run done@{
                              run cancelled@{
                                    val current: r4.l_2?
                                    if (step != 0) {
                                          if (step != 1) {
                                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                          }
                                          // current is kept in slot2 across the suspension; a
                                          // CancellationException delivered on resume goes to the
                                          // cancellation path, while other failures propagate
                                          // without cleanup.
                                          current = slot2 as r4.l_2?
                                          try {
                                                result.getOrThrow()
                                          } catch (e: CancellationException) {
                                                return@cancelled
                                          }
                                    } else {
                                          result.getOrThrow()
                                          val events = slot2 as ra.g_2
                                          // Size is read again from entries.value at every check
                                          // rather than cached.
                                          if ((entries.value as List<*>).size > 1) {
                                                progress.h(0.0f)
                                                // current comes from r9.l_2.U over the list and must
                                                // be non-null for the !! below.
                                                current = r9.l_2.U(entries.value as List<*>) as r4.l_2?
                                                owner.g(current!!)
                                                owner.g((entries.value as List<*>).get((entries.value as List<*>).size - 2) as r4.l_2)
                                          } else {
                                                current = null
                                          }
                                          try {
                                                val collector = l0.e1_2(entries, inProgress, progress, 4)
                                                slot2 = current
                                                label = 1
                                                if (events.c(collector, this) === suspended) {
                                                      return suspended
                                                }
                                          } catch (e: CancellationException) {
                                                return@cancelled
                                          }
                                    }
                                    // A CancellationException here skips owner.e but still reaches
                                    // the cleanup below.
                                    try {
                                          if ((entries.value as List<*>).size > 1) {
                                                inProgress.value = false
                                                owner.e(current!!, false)
                                          }
                                          return@done
                                    } catch (e: CancellationException) {
                                          // handled below like any other cancellation
                                    }
                              }
                              // The cancellation path only clears inProgress, and only when more
                              // than one entry remains.
                              if ((entries.value as List<*>).size > 1) {
                                    inProgress.value = false
                              }
                        }
                        return Unit
                  }
                  // Stores t.j_2.F0(node, config) in gestureScope.e, then suspends in
                  // gestureScope.a with a block over node, the slot4 job and dragScope plus a
                  // finish callback over node, gestureScope and config.
                  8 -> {
                        val config = slot3 as t.e_2
                        val node = slot1 as t.j_2
                        val gestureScope = slot0 as t.y1_2
                        val suspended = COROUTINE_SUSPENDED
                        when (label) {
                              0 -> {
                                    result.getOrThrow()
                                    val dragScope = slot2 as t.g1_2
                                    gestureScope.e = t.j_2.F0(node, config)
                                    val block = c.m_2(node, slot4 as oa.f1_2, dragScope, 12)
                                    val onFinish = a0.j_2(node, gestureScope, config, 6)
                                    label = 1
                                    if (gestureScope.a(block, onFinish, this) === suspended) {
                                          return suspended
                                    }
                              }
                              1 -> result.getOrThrow()
                              else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        return Unit
                  }
                  // Built by body 2: builds handler t.p1_2 from the invoke argument scope, the
                  // event and end handlers and the tracker, then suspends in qa.s_2.g over
                  // pointerScope.
                  9 -> {
                        val suspended = COROUTINE_SUSPENDED
                        when (label) {
                              0 -> {
                                    result.getOrThrow()
                                    val scope = slot2 as oa.c0_2
                                    val pointerScope = slot0 as t1.b0_2
                                    val handler = t.p1_2(scope, slot1 as da.f_2, slot3 as Function1<Any?, Any?>, slot4 as t.p0_2, null)
                                    label = 1
                                    if (qa.s_2.g(pointerScope, handler, this) === suspended) {
                                          return suspended
                                    }
                              }
                              1 -> result.getOrThrow()
                              else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        return Unit
                  }
                  else -> {
                        val pointerScope = slot0 as t1.b0_2
                        val suspended = COROUTINE_SUSPENDED
                        when (label) {
                              0 -> {
                                    result.getOrThrow()
                                    val scope = slot2 as oa.c0_2
                                    val tracker = t.p0_2(pointerScope)
                                    val handler = t.t1_2(scope, slot1 as da.f_2, slot3 as Function1<Any?, Any?>, slot4 as Function1<Any?, Any?>, tracker, null)
                                    label = 1
                                    if (qa.s_2.g(pointerScope, handler, this) === suspended) {
                                          return suspended
                                    }
                              }
                              1 -> result.getOrThrow()
                              else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        return Unit
                  }
            }
      }
}
