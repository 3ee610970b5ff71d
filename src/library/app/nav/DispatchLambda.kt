/*
 * Runs one of many unrelated callbacks chosen by the mode fixed at construction, such as
 * navigation re-resolution, restoring controller state from a saved Bundle, scroll and drag
 * consumption, error resumption, read tracking and graph count propagation. The mode decides how
 * both the call argument and the captured arg are cast, so passing a value of the wrong type for
 * that mode fails with a ClassCastException. Each branch returns either a computed value or Unit.
 * The object holds no state of its own beyond mode and arg, so any effect lands in the captured
 * arg or in objects it reaches.
 */
package app.nav

import actions.Action
import backstack.NavDispatcher
import counters.ReadCounter
import dispatch.Dispatcher
import dispatch.DispatcherTask
import dragging.DragState
import effects.PagerCallback
import events.LogEvent
import foundation.PagerRequest
import foundation.PagerState
import geometry.LongValue
import input.ErrorReporter
import layout.ListenerValue
import layout.NavEntryHolder
import layout.NavGroup
import layout.Node
import logging.Logger
import navsupport.NavHelpers
import nodes.Controller
import nodes.GraphNode
import nodes.GraphWalker
import observation.SyncHolder
import paging.Group
import paging.Scroller
import paging.Wheel
import permissions.PermissionResult
import queries.QueryError
import state.FloatPosition
import tracking.Position
import tracking.PositionHolder
import validation.Gate
import widgets.MapViewModel
import widgets.ScrollAnimator
import android.content.Context
import android.os.Bundle
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * mode picks the branch in invoke, and arg is the receiver that branch casts and acts on.
 */
class DispatchLambda(
    val mode: Int,
    val arg: Any?,
    // Accepted for call-site compatibility; not used.
    @Suppress("UNUSED_PARAMETER") extra: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Same as the primary constructor with the first two arguments swapped and extra set to null.
     */
    constructor(
        arg: Any?,
        mode: Int
    ) : this(mode, arg, null)

    override fun invoke(
        o: Any?
    ): Any? {
        return when (mode) {
            0 -> {
                // Returns null when the entry has no destination or the resolver yields nothing,
                // the same entry when it resolves to an equal destination, and otherwise whatever
                // navigate returns.
                val backStackEntry = o as BackStackEntry
                val resolver = arg as NavStateResolver
                backStackEntry.destination?.let { destination ->
                    val args = backStackEntry.arguments
                    resolver.resolve(destination)?.let { resolved ->
                        if (resolved == destination) {
                            backStackEntry
                        } else {
                            val graph = resolver.graph()
                            graph.controller.run {
                                // Navigates to the resolved destination with the entry's original
                                // arguments merged in through addInArgs, using the graph
                                // controller's own context, last navigator and popUpTo.
                                NavDispatcher.navigate(
                                    context = context,
                                    destination = resolved,
                                    args = resolved.addInArgs(args),
                                    navigator = lastNavigator(),
                                    popUpToId = popUpTo
                                )
                            }
                        }
                    }
                }
            }

            1 -> {
                val offset = (o as LongValue).value
                val holder = arg as PositionHolder
                holder.state.value = Position(offset)
                Unit
            }

            2 -> {
                // A null bundle skips all restoring, and the controller is still returned
                // unchanged.
                val bundle = o as Bundle?
                val controller = NavHelpers.controllerFor(arg as Context)
                val backStackMap = controller.backStackMap
                if (bundle != null) {
                    // The class loader is set first so the parcelable arrays read below can be
                    // unparcelled.
                    bundle.classLoader = controller.context.classLoader
                    controller.navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStack = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    backStackMap.clear()
                    val backStackDestIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (backStackDestIds != null && backStackIds != null) {
                        // Pairs the two arrays by position, so backStackIds must be at least as
                        // long as backStackDestIds or the lookup throws; for example, ids [5, 9]
                        // with names ["a", "b"] map 5 to "a" and 9 to "b".
                        var index = 0
                        for (destId in backStackDestIds) {
                            controller.backStackIdMap[destId] = backStackIds[index]
                            index++
                        }
                    }
                    val backStackStates = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStates != null) {
                        // Each saved state id has its own array under the prefix plus the id; ids
                        // with no stored array are skipped and get no deque.
                        for (backStackStateId in backStackStates) {
                            val id = backStackStateId as String
                            val parcelledStates = bundle.getParcelableArray(
                                "android-support-nav:controller:backStackStates:" + id
                            )
                            if (parcelledStates != null) {
                                val state = ArrayDeque<BackStackEntryState>(parcelledStates.size)
                                for (parcelable in parcelledStates) {
                                    state.addLast(parcelable as BackStackEntryState)
                                }
                                backStackMap[id] = state
                            }
                        }
                    }
                    controller.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                controller
            }

            3 -> {
                (arg as Action).invoke()
                Unit
            }

            4 -> {
                val listener = o as ListenerValue
                (arg as MapViewModel).mapHost.listener = listener
                Unit
            }

            5 -> {
                val offset = (o as LongValue).value
                val animator = arg as ScrollAnimator
                // Wraps the step result, which is computed from the animator's velocity, the
                // incoming offset and the animator's current offset.
                LongValue(ScrollAnimator.step(animator, animator.velocity, offset, animator.offset))
            }

            6 -> {
                val error = o as Throwable
                val reporter = arg as ErrorReporter
                // Resumes the pending continuation with the error at most once; clearing it
                // afterwards means a later error finds null and resumes nothing.
                reporter.continuation?.let {
                    it.resumeWithException(error)
                }
                reporter.continuation = null
                Unit
            }

            7 -> {
                val error = o as QueryError
                val dispatcher = arg as Dispatcher
                // The error is handed to a DispatcherTask on the dispatcher's executor instead of
                // being handled on the calling thread.
                dispatcher.executor().execute(DispatcherTask(dispatcher, error, 0))
                Unit
            }

            8 -> {
                val floatValue = (o as Number).toFloat()
                val drag = arg as DragState
                // The delta is the negated input, and the branch returns the negation of whatever
                // part is treated as consumed, so a fully consumed input comes back unchanged and
                // a blocked one comes back as zero.
                var delta = -floatValue
                if (!(delta < 0f && !drag.canScrollBackward()) && !(delta > 0f && !drag.canScrollForward())) {
                    // Entering with more than half a pixel already pending breaks the rule that
                    // pendingScroll is settled between calls, so this throws.
                    if (!(abs(drag.pendingScroll) <= 0.5f)) {
                        val message = "entered drag with non-zero pending scroll: ${drag.pendingScroll}"
                        throw IllegalStateException(message.toString())
                    }
                    drag.pendingScroll += delta
                    if (abs(drag.pendingScroll) > 0.5f) {
                        val value = drag.state.value
                        val pending = drag.pendingScroll
                        // Only whole pixels are scrolled; for example, a pending value of -3.2
                        // scrolls by -3.
                        val rounded = Math.round(pending)
                        val target = drag.target
                        val consumed = value.scrollBy(rounded, !drag.reverse)
                        // When a target exists it must also accept the scroll, and it is tried
                        // only after the main state consumed it.
                        val accepted = if (consumed && target != null) {
                            target.scrollBy(rounded, true)
                        } else {
                            consumed
                        }
                        if (accepted) {
                            drag.applyScroll(value, drag.reverse, true)
                            drag.changed.value = Unit
                            // The amount passed is how much pendingScroll changed during the
                            // scroll calls above.
                            drag.dispatch(pending - drag.pendingScroll, value)
                        } else {
                            val job = drag.job
                            job?.cancel()
                            drag.dispatch(pending - drag.pendingScroll, drag.fallback())
                        }
                    }
                    // Whatever is still pending beyond half a pixel counts as unconsumed: it is
                    // taken out of the returned amount and dropped so the next call starts
                    // settled.
                    if (!(abs(drag.pendingScroll) <= 0.5f)) {
                        delta -= drag.pendingScroll
                        drag.pendingScroll = 0.0f
                    }
                } else {
                    // Nothing can scroll in this direction, so nothing is consumed.
                    delta = 0.0f
                }
                -delta
            }

            9 -> {
                val entry = (o as Map.Entry<*, *>)
                val key = entry.key
                val value = entry.value as NavEntryHolder
                val group = arg as NavGroup
                // Returns true after releasing the holder when the key's index is negative or not
                // below group.count, and false for keys still inside the group's range.
                val index = group.index.indexOf(key)
                if (index < 0 || index >= group.count) {
                    value.release()
                    true
                } else {
                    false
                }
            }

            10 -> {
                val result = o as PermissionResult
                (arg as Controller).onResult(result)
                Unit
            }

            11 -> {
                val pagerState = arg as PagerState
                PagerCallback(pagerState, 6)
            }

            12 -> {
                val request = arg as PagerRequest
                PagerCallback(request, 8)
            }

            13 -> {
                val validator = (arg as Gate).validator
                if (validator != null) {
                    // With no validator every value passes.
                    validator.check(o)
                } else {
                    true
                }
            }

            14 -> {
                val floatValue = (o as Number).toFloat()
                val scroller = arg as Scroller
                // Absolute offset is the whole offset times span plus the rounded fractional
                // position times span.
                val baseOffset = scroller.offset().toLong() * scroller.span()
                val controller = scroller.controller
                val currentOffset = ((controller.position as FloatPosition).get() * scroller.span()).roundToLong() + baseOffset
                // The sub-pixel remainder carries across calls; for example, input 2.7 with
                // remainder 0.4 rounds to 3 and leaves about 0.1 for next time.
                val roundedDelta = (floatValue + scroller.remainder).roundToLong()
                scroller.remainder = (floatValue + scroller.remainder) - roundedDelta
                // Inputs under 0.0001 in size are returned as is, though the remainder above has
                // already been updated.
                if (!(abs(floatValue) < 0.0001f)) {
                    // Example: current 100, rounded delta 30 and max 120 clamp to 120, so consumed
                    // is 20 and the branch returns 20 instead of the input.
                    val clamped = (currentOffset + roundedDelta).coerceIn(scroller.min, scroller.max)
                    val wasClamped = if (currentOffset + roundedDelta != clamped) 1 else 0
                    val consumed = clamped - currentOffset
                    val consumedFloat = consumed.toFloat()
                    scroller.delta = consumedFloat
                    if (abs(consumed) != 0L) {
                        // Both flags keep their old values when nothing was consumed.
                        scroller.atStart.value = consumedFloat > 0.0f
                        scroller.atEnd.value = consumedFloat < 0.0f
                    }
                    val layoutInfo = scroller.layout.value
                    val consumedInt = consumed.toInt()
                    val delta = -consumedInt
                    val endOffset = layoutInfo.endOffset
                    val startOffset = layoutInfo.startOffset
                    val items = layoutInfo.visibleItems
                    val itemSizeWithSpacing = layoutInfo.itemSize + layoutInfo.itemSpacing
                    // Shift the current layout in place when possible; otherwise request a new pass.
                    (fun() {
                        if (
                            if (!layoutInfo.needsRemeasure && !items.isEmpty()) {
                                layoutInfo.firstItem != null
                            } else {
                                false
                            }
                        ) {
                            val newOffset = layoutInfo.firstItemOffset - delta
                            // The shifted first item must stay within one item plus spacing; for
                            // example, with size 100, spacing 10, first offset 20 and 15 consumed,
                            // delta is -15 and the new offset 35 fits in [0, 110).
                            if (newOffset >= 0 && newOffset < itemSizeWithSpacing) {
                                val fractionDelta = if (itemSizeWithSpacing == 0) 0.0f else delta.toFloat() / itemSizeWithSpacing
                                val newFraction = layoutInfo.offsetFraction - fractionDelta
                                // The in-place shift also needs a current item and an offset
                                // fraction that stays strictly between -0.5 and 0.5, so the
                                // current item does not change.
                                if (layoutInfo.currentItem != null && !(newFraction >= 0.5f) && !(newFraction <= -0.5f)) {
                                    val first = items.first() as Group
                                    val last = items.last() as Group
                                    // Checks that the visible edge items keep more than the shift
                                    // amount in reserve at the side being scrolled toward, so no
                                    // new item has to be laid out.
                                    if (
                                        if (delta < 0) {
                                            min(
                                                first.offset + itemSizeWithSpacing - startOffset,
                                                last.offset + itemSizeWithSpacing - endOffset
                                            ) > -delta
                                        } else {
                                            min(startOffset - first.offset, endOffset - last.offset) > delta
                                        }
                                    ) {
                                        // Visible items and those before and after it all move by
                                        // the same delta, keeping their relative layout intact.
                                        layoutInfo.offsetFraction -= fractionDelta
                                        layoutInfo.firstItemOffset -= delta
                                        for (index in 0 until items.size) {
                                            (items[index] as Group).shift(delta)
                                        }
                                        val itemsBefore = layoutInfo.itemsBefore
                                        for (index in 0 until itemsBefore.size) {
                                            (itemsBefore[index] as Group).shift(delta)
                                        }
                                        val itemsAfter = layoutInfo.itemsAfter
                                        for (index in 0 until itemsAfter.size) {
                                            (itemsAfter[index] as Group).shift(delta)
                                        }
                                        if (!layoutInfo.scrolledBackward && delta > 0) {
                                            layoutInfo.scrolledBackward = true
                                        }
                                        scroller.update(layoutInfo, true)
                                        scroller.changed.value = Unit
                                        return
                                    }
                                }
                            }
                        }
                        // Slow path: converts the consumed pixels to a fraction of span, adds it
                        // to the position, and cancels any pending node.
                        val owner = controller.state as Scroller
                        val position = controller.position as FloatPosition
                        val fractionDelta = if (owner.span() == 0) 0.0f else consumedInt.toFloat() / owner.span()
                        position.set(position.get() + fractionDelta)
                        val pendingNode = scroller.pending.value
                        pendingNode?.cancel()
                    })()
                    if (wasClamped != 0) consumed.toFloat() else floatValue
                } else {
                    floatValue
                }
            }

            15 -> {
                val floatValue = (o as Number).toFloat()
                val scroller = (arg as Wheel).scroller
                // Converts pixels to whole pages; for example, 250 with span 200 gives 1.25, which
                // rounds to one page ahead of the current offset.
                val pageDelta = (if (scroller.span() != 0) floatValue / scroller.span() else 0.0f).roundToInt()
                val target = scroller.index(scroller.offset() + pageDelta)
                // trySend does not suspend, and its result is ignored, so a send that cannot be
                // delivered is dropped.
                scroller.channel.trySend(target)
                Unit
            }

            16 -> {
                val holder = arg as SyncHolder
                // All reading and creation of the scope's counter happens under the holder's lock;
                // state and value must be non-null or the !! throws.
                synchronized(holder.lock) {
                    val scopeMap = holder.state!!
                    val scope = scopeMap.value!!
                    val token = scopeMap.token
                    var reads = scopeMap.reads
                    // Create and register the read counter for this scope on first use.
                    if (reads == null) {
                        // Created once per scope map, the counter is stored both on the map and in
                        // readsByValue under the current scope, so later reads reuse it.
                        reads = ReadCounter()
                        scopeMap.reads = reads
                        scopeMap.readsByValue.set(scope, reads)
                    }
                    scopeMap.recordRead(o, token, scope, reads)
                }
                Unit
            }

            17 -> {
                val graphNode = o as GraphNode
                val walker = arg as GraphWalker
                if (graphNode.isAttached()) {
                    // Dirty data is flushed first so the counts read next reflect the latest
                    // changes.
                    if (graphNode.data().dirty) {
                        graphNode.flush()
                    }
                    for (entry in graphNode.data().counts.entries) {
                        walker.record(
                            key = entry.key as Node,
                            count = (entry.value as Number).toInt(),
                            source = graphNode.node()
                        )
                    }
                    // Walks up from the parent, recording every edge count of each ancestor until
                    // the walker owner's node is reached; that node must be an ancestor, otherwise
                    // a null parent makes the !! throw.
                    var current = graphNode.node().parent!!
                    while (current != (walker.owner as GraphNode).node()) {
                        for (key in walker.edges(current).keys) {
                            walker.record(
                                key = key,
                                count = walker.count(current, key),
                                source = current
                            )
                        }
                        current = current.parent!!
                    }
                }
                Unit
            }

            else -> {
                (arg as Logger).log(o as LogEvent)
                true
            }
        }
    }

}
