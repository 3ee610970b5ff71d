/*
 * Packs many unrelated one-argument callbacks into a single function object and picks the body to
 * run from the id given at construction. Each body casts its argument, plus the two captured
 * values context and extra, to the types that branch expects. A mismatched id and capture fails
 * with a ClassCastException. Bodies taking a Throwable act as completion handlers that undo a
 * registration, often under a lock. Bodies taking a Scope register something and return an
 * Unsubscribe or disposable built from the same objects. The rest place or draw content, track
 * gestures, or fill navigation options.
 */
package lambda

import android.view.MotionEvent
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.anim.Cache
import app.anim.Holder
import app.anim.Pair
import app.anim.Scaled
import app.channels.Channel
import app.collection.ObjectSet
import app.core.SizeKey
import app.core.SizeValue
import app.core.TaggedHolder
import app.core.Unsubscribe
import app.coroutines.Coroutines
import app.coroutines.Deferred2
import app.coroutines.Token
import app.drag.Drag
import app.draw.Outlines
import app.flow.Destinations
import app.geometry.Offset
import app.geometry.Point
import app.geometry.Velocity
import app.gesture.Bucket
import app.gesture.Fling
import app.gesture.Item
import app.gesture.Node
import app.gesture.Orientation
import app.gesture.Press
import app.gesture.Ref
import app.gesture.ScrollNode
import app.gesture.ScrollTracker
import app.gesture.Swipe
import app.graphics.Brush
import app.graphics.Gradient
import app.graphics.Pen
import app.input.Event
import app.input.Touch
import app.insets.Wrapper
import app.interaction.Gate
import app.interaction.Ticket
import app.lazy.PlacedItem
import app.list.Holder3
import app.math.Offsets
import app.motion.StateJob
import app.nav.NavBackStackEntry
import app.nav.NavController
import app.nav.NavDestination
import app.nav.NavGraph
import app.nav.NavOptionsBuilder
import app.nav.PopUpOptions
import app.navhost.NavListener
import app.node.Canvas
import app.node.Clip
import app.node.Locals
import app.popup.PopupView
import app.popup.PositionDisposable
import app.popup.Provider
import app.runtime.Deferred
import app.runtime.Entry
import app.runtime.Guard
import app.runtime.LifecycleState
import app.runtime.ObservedState
import app.runtime.Scope
import app.runtime.Sink
import app.runtime.Slot
import app.startup.Initializer
import app.tasks.Box
import app.touch.TouchState
import app.transition.Animation
import app.transition.AnimationSpecs
import app.transition.Chart
import app.transition.Listener
import app.transition.Range
import app.transition.SimpleDisposable
import app.transition.State
import app.transition.StateObserver
import app.transition.Subscription
import app.ui.Frame
import app.ui.layout.DrawScope
import app.ui.layout.Painter
import app.util.ArrayUtils
import app.util.Gestures
import app.util.StdlibUtils
import app.util.Velocities
import app.velocity.Tracker
import app.viewcompat.InsetsCompat
import app.viewcompat.ViewInsets

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

/**
 * The arity of 1 passed to Lambda matches invoke's single argument. The pair context and extra is
 * fixed for the object's lifetime, so each id needs its own instance.
 */
class SwitchLambda(val id: Int, val context: Any?, val extra: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?): Any? {
        // Any id outside 0 to 28 falls through to the else branch, which places list items. Every
        // branch ends in Unit or in the object it returns.
        return when (id) {
            0 -> {
                val result = arg0 as Result
                val holder = context as TaggedHolder
                val cb = extra as Callback
                // The add or remove on the initializer runs under holder.primary's monitor, so
                // concurrent results for different callbacks do not interleave. A failed result
                // removes cb instead of storing it.
                synchronized(holder.primary as Any) {
                    if (result.ok) {
                        (holder.secondary as Initializer).add(cb, result)
                    } else {
                        (holder.secondary as Initializer).remove(cb)
                    }
                }
                Unit
            }
            1 -> {
                val scope = arg0 as DrawScope
                val painter = context as Painter
                // The z index comes from the Scaled value at draw time. The position starts at the
                // packed origin (0, 0), so the painter lands exactly at its apparentOffset.
                val zIndex = (extra as Scaled).zIndex.floatValue()
                val position = StdlibUtils.packInts(0, 0)
                DrawScope.markPlaced(scope, painter)
                painter.placeAt(Offset.plus(position, painter.apparentOffset), zIndex, null)
                Unit
            }
            2 -> {
                val range = arg0 as Range
                val slots = (context as Cache).slots
                // A range end with no slot in the cache is treated as the packed value 0L rather
                // than failing.
                val startSlot = slots.get(range.start()) as Slot?
                val start = if (startSlot != null) (startSlot.value as Point).packed else 0L
                val endSlot = slots.get(range.end()) as Slot?
                val end = if (endSlot != null) (endSlot.value as Point).packed else 0L
                val transform = (extra as Holder).transform.value as Pair?
                if (transform != null) {
                    // The factory sees the start and end points of the range. If no transform is
                    // held, or the factory returns null, the default spec below is used.
                    val spec = transform.factory.invoke(Point(start), Point(end)) as Chart?
                    if (spec != null) {
                        return spec
                    }
                }
                AnimationSpecs.create(7, null)
            }
            3 -> {
                arg0 as Throwable?
                val guard = context as Guard
                val anEntry = extra as Entry
                // Removing the entry and clearing the flag happen under one lock. Another thread
                // holding guard.lock can never see an empty set with the flag still set. The flag
                // is reset only when the last entry leaves.
                synchronized(guard.lock) {
                    guard.entries.remove(anEntry)
                    if (guard.entries.isEmpty()) {
                        guard.flag.set(0)
                    }
                }
                Unit
            }
            4 -> {
                arg0 as Throwable?
                val task = context as Box
                val token1 = extra as Token
                synchronized(task.lock) {
                    (task.pending as ArrayList<Any?>).remove(token1)
                }
                Unit
            }
            5 -> {
                var t = arg0 as Throwable?
                val deferred = context as Deferred
                val shutdownThrowable = extra as Throwable?
                synchronized(deferred.lock) {
                    // The recorded cause is always shutdownThrowable. For example, a shutdown
                    // error S and a completion error E give closeCause S with E suppressed. If S
                    // is null, closeCause is null even when E is non-null.
                    deferred.closeCause = if (shutdownThrowable != null) {
                        if (t != null) {
                            // a cancellation is not recorded as a suppressed cause
                            if (t is CancellationException) {
                                t = null
                            }
                            if (t != null) StdlibUtils.addSuppressed(shutdownThrowable, t)
                        }
                        shutdownThrowable
                    } else {
                        null
                    }

                    // The state moves to ShutDown inside the lock in every case, after closeCause
                    // is written. Readers holding the lock therefore see the cause together with
                    // the new state.
                    deferred.state.update(null, LifecycleState.ShutDown)
                }
                Unit
            }
            6 -> {
                (context as Sink).onRead(arg0)
                // The value is first handed to the sink, then also recorded in the optional set
                // when one was captured.
                val cb = extra as ObjectSet?
                if (cb != null) {
                    cb.add(arg0)
                }
                Unit
            }
            7 -> {
                arg0 as Scope
                val subscription = context as Subscription
                val listener2 = extra as Listener
                subscription.registry.add(listener2)
                // The listener is added before the subscription is marked active.
                subscription.active.value = true
                Unsubscribe(4, subscription, listener2)
            }
            8 -> {
                arg0 as Scope
                val channel = context as Channel
                val state = extra as State
                // The launched job is not kept here. The returned SimpleDisposable(0) holds no
                // reference to it.
                Coroutines.launch(channel, null, StateJob(state, null), 1)
                SimpleDisposable(0)
            }
            9 -> {
                arg0 as Scope
                val parent = context as State
                val listener = extra as State
                // Cases 9 to 11 and 17 follow one shape: optionally register extra with context,
                // then return an Unsubscribe whose first argument differs per case. Case 10
                // registers nothing itself.
                parent.children.add(listener)
                Unsubscribe(5, parent, listener)
            }
            10 -> {
                arg0 as Scope
                val state = context as State
                val stateListener2 = extra as StateObserver
                Unsubscribe(6, state, stateListener2)
            }
            11 -> {
                arg0 as Scope
                val state = context as State
                val stateListener = extra as Animation
                state.animations.add(stateListener)
                Unsubscribe(7, state, stateListener)
            }
            12 -> {
                val canvas = arg0 as Canvas
                // Content is drawn before the outline, so the outline ends up on top of it.
                canvas.drawContent()
                Outlines.draw(
                    canvas,
                    (context as Brush).outline,
                    extra as Pen,
                    0.0f,
                    null,
                    60
                )
                Unit
            }
            13 -> {
                val canvas = arg0 as Canvas
                canvas.drawContent()
                Outlines.draw(
                    canvas,
                    context as Gradient,
                    extra as Pen,
                    0.0f,
                    null,
                    60
                )
                Unit
            }
            14 -> {
                arg0 as Throwable?
                (context as Gate).release(extra as Ticket)
                Unit
            }
            15 -> {
                val builder = arg0 as NavOptionsBuilder
                val controller = extra as NavController
                val anim = builder.anim
                // Enter and exit animation ids are zeroed before anything else, so they apply even
                // when context is not a NavGraph.
                anim.enter = 0
                anim.exit = 0
                val graph = context as NavDestination
                if (graph is NavGraph) {
                    // Each step compares one node of the graph's hierarchy with the parent of the
                    // current back stack top, which is read again on every pass. With an empty
                    // back stack that parent is null and never matches a node.
                    val iterator = Velocities.hierarchy(graph).iterator()
                    // popUpTo is set only when no node of the hierarchy is the current destination's parent
                    do {
                        if (!iterator.hasNext()) {
                            // Reached only once the hierarchy is exhausted. The pop target becomes
                            // the start destination of the controller's current graph, with state
                            // saving switched on.
                            builder.popUpToId = Destinations.findStart(controller.currentGraph()).id
                            val popUp = PopUpOptions()
                            popUp.saveState = true
                            builder.saveState = popUp.saveState
                            break
                        }
                        val node = iterator.next() as NavDestination
                        val entry = controller.backStack.lastEntry() as NavBackStackEntry?
                        val current = entry?.destination
                    } while (node != current?.parent)
                }
                Unit
            }
            16 -> {
                arg0 as Scope
                val controller = context as NavController
                val owner = extra as androidx.lifecycle.LifecycleOwner
                val observer = controller.lifecycleObserver
                // The observer moves only when the owner changes. It is removed from the old
                // owner's lifecycle, if any, before being added to the new one, so it is never
                // attached to both.
                if (owner != controller.lifecycleOwner) {
                    val lifecycleOwner = controller.lifecycleOwner
                    if (lifecycleOwner != null) {
                        val initializedLifecycle = lifecycleOwner.lifecycle
                        if (initializedLifecycle != null) {
                            initializedLifecycle.removeObserver(observer)
                        }
                    }
                    controller.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                SimpleDisposable(1)
            }
            17 -> {
                arg0 as Scope
                val slot = context as Slot
                val listener = extra as NavListener
                Unsubscribe(9, slot, listener)
            }
            18 -> {
                arg0 as Throwable?
                (context as Bucket).queue.remove(extra as Item)
                Unit
            }
            19 -> {
                val event = arg0 as Event
                val tracker = context as Tracker
                val yTracker = tracker.yTracker
                val xTracker = tracker.xTracker
                // The event is fed to the tracker before velocity is computed, so the final sample
                // counts toward the fling.
                Gestures.track(tracker, event)
                val node = extra as Node
                val maxFling = (Locals.current(node, SizeKey.viewConfiguration) as SizeValue).maxVelocity()
                // Both axes share one limit. A maximum fling of 8000 gives (8000, 8000), and each
                // axis velocity is computed with that cap.
                val maximumVelocity = Velocities.pack(maxFling, maxFling)
                if (!(Velocity.x(maximumVelocity) > 0.0f) || !(Velocity.y(maximumVelocity) > 0.0f)) {
                    Velocities.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + Velocity.format(maximumVelocity))
                    throw NullPointerException()
                }
                val newVelocity = Velocities.pack(
                    xTracker.velocity(Velocity.x(maximumVelocity)),
                    yTracker.velocity(Velocity.y(maximumVelocity))
                )
                // Sample buffers, indexes and lastTime are cleared after computing, so the next
                // gesture starts with no history from this one.
                ArrayUtils.reset(xTracker.samples)
                xTracker.index = 0
                ArrayUtils.reset(yTracker.samples)
                yTracker.index = 0
                tracker.lastTime = 0L
                val events = node.events
                // With no event channel on the node, the trackers are still reset but no fling is
                // sent.
                if (events != null) {
                    // NaN components are sent as zero
                    val fling = Velocities.pack(
                        if (Velocity.x(newVelocity).isNaN()) 0.0f else Velocity.x(newVelocity),
                        if (!Velocity.y(newVelocity).isNaN()) Velocity.y(newVelocity) else 0.0f
                    )
                    events.send(Fling(fling))
                }
                Unit
            }
            20 -> {
                val press = arg0 as Press
                val drag = context as Drag
                val node = extra as ScrollNode
                // Scaling by 1.0 keeps the position unchanged. Only one component is then used,
                // picked by orientation: a vertical node with position (3, 12) gives amount 12.
                val delta = Offsets.times(1.0f, press.position)
                val orientation = node.orientation
                val amount = if (orientation == Orientation.Vertical) {
                    Offsets.y(delta)
                } else {
                    Offsets.x(delta)
                }
                val state = drag.state
                val scope = state.scope
                val value = state.clamp(amount)
                val target = scope.state
                // The clamped value becomes the new offset and velocity is zeroed, so the drag
                // acts as a direct jump with no momentum.
                target.offset.set(value)
                target.velocity.set(0.0f)
                Unit
            }
            21 -> {
                val press = arg0 as Press
                val swipe = context as Swipe
                val node3 = extra as ScrollTracker
                val position = press.position
                val delta = if (node3.orientation == Orientation.Horizontal) {
                    Offsets.copy(position, 0.0f, 1)
                } else {
                    Offsets.copy(position, 0.0f, 2)
                }
                val tracker = swipe.tracker
                // The mode is set to 1 before either path runs, and the overscroll path also
                // passes it on.
                tracker.mode = 1
                val overscroll = tracker.overscroll
                // Overscroll handles the delta only when it exists and the state can scroll in at
                // least one direction. Otherwise the delta is dispatched straight to the tracker's
                // scope.
                if (overscroll != null && (tracker.scrollableState.canScrollForward() || tracker.scrollableState.canScrollBackward())) {
                    overscroll.applyScroll(delta, tracker.mode, tracker.performScroll)
                } else {
                    ScrollTracker.dispatch(tracker, tracker.scope, delta, 1)
                }
                Unit
            }
            22 -> {
                (arg0 as Number).toLong()
                val ref = context as Ref
                val frameDelta = ref.pending
                // The pending amount is read and zeroed before the callback runs. Each accumulated
                // delta is therefore delivered once, and anything added during the callback waits
                // for the next frame.
                ref.pending = 0.0f
                (extra as (Float) -> Unit).invoke(frameDelta)
                Unit
            }
            23 -> {
                val event = arg0 as MotionEvent
                val touch = extra as Touch
                // Only a down event sets the mode: 2 if touch consumed it, 3 if not. Later events
                // are forwarded without changing the mode.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val state = context as TouchState
                    state.mode = if (!touch.onTouchEvent(event)) 3 else 2
                } else {
                    touch.onTouchEvent(event)
                }
                Unit
            }
            24 -> {
                val cause = arg0 as Throwable?
                val completer = context as CallbackToFutureAdapter.Completer<Any?>
                // A null cause means success, and the value is read from the Deferred2.
                // Cancellation maps to setCancelled. Every other throwable fails the future with
                // that cause.
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(cause)
                    }
                } else {
                    completer.set((extra as Deferred2).completedValue())
                }
                Unit
            }
            25 -> {
                arg0 as Scope
                val wrapper = context as Wrapper
                val view = extra as View
                val listener = wrapper.insetsListener
                // attachCount works as a reference count. The insets listener, attach listener and
                // animation callback are installed only on the first call. Two calls install them
                // once and leave the count at 2.
                if (wrapper.attachCount == 0) {
                    ViewInsets.setListener(view, listener)
                    // Insets are requested again only for an attached view. A detached view is
                    // covered through the attach listener added next.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    InsetsCompat.setAnimationCallback(view, listener)
                }
                wrapper.attachCount++
                Unsubscribe(10, wrapper, view)
            }
            26 -> {
                val options2 = arg0 as Frame
                val holder = context as Clip
                // The incoming frame is combined with the captured one, incoming first, and the
                // combined result replaces the clip's frame.
                holder.update(options2.then(extra as Frame))
                Unit
            }
            27 -> {
                arg0 as Scope
                val holder = context as Holder3
                val items = holder.items
                val item = extra
                // The item is removed from the holder's items when the effect starts, and the
                // returned Unsubscribe receives the same holder and item.
                items.remove(item)
                Unsubscribe(11, holder, item)
            }
            28 -> {
                arg0 as Scope
                val popup = context as PopupView
                popup.setPositionProvider(extra as Provider)
                // The popup refreshes right after the provider is set, so its position reflects
                // the new provider at once.
                popup.refresh()
                PositionDisposable()
            }
            else -> {
                val scope = arg0 as DrawScope
                val data = context as ArrayList<*>
                val count = data.size
                for (i in 0 until count) {
                    val item = data[i] as PlacedItem
                    val placeables = item.placeables
                    val vertical = item.vertical
                    // A layoutSize of Int.MIN_VALUE marks an item whose position has not been
                    // computed yet. Placing such an item is rejected.
                    if (item.layoutSize == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val size = placeables.size
                    for (index in 0 until size) {
                        val painter = placeables[index] as Painter
                        val offsets = item.offsets
                        // offsets stores two ints per placeable, first then second coordinate, so
                        // placeable 3 uses entries 6 and 7. The packed offset keeps the first in
                        // the high 32 bits and the second in the low 32 bits.
                        val pos = index * 2
                        var offset = StdlibUtils.packInts(offsets[pos], offsets[pos + 1])
                        // mirror the main axis position for reversed layouts
                        if (item.reverseLayout) {
                            // Only the main-axis coordinate is flipped. Vertically, with
                            // layoutSize 100, y 10 and height 20, the new y is 100 - 10 - 20 = 70.
                            // The cross-axis coordinate is kept.
                            offset = StdlibUtils.packInts(
                                if (vertical) (offset shr 32).toInt()
                                else item.layoutSize - (offset shr 32).toInt() - (if (vertical) painter.height else painter.width),
                                if (vertical) item.layoutSize - (offset and 0xffffffffL).toInt() - (if (vertical) painter.height else painter.width)
                                else (offset and 0xffffffffL).toInt()
                            )
                        }
                        // The item's visual offset is added after any mirroring, so it is never
                        // flipped.
                        val position = Offset.plus(offset, item.visualOffset)
                        if (vertical) {
                            // Vertical items use place and horizontal items use placeRelative.
                            DrawScope.place(scope, painter, position)
                        } else {
                            DrawScope.placeRelative(scope, painter, position)
                        }
                    }
                }
                (extra as ObservedState).value
                // The observed state's value is read after all items are placed, and the result is
                // discarded.
                Unit
            }
        }
    }
}
