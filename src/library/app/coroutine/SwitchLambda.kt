/*
 * Packs many small zero-argument callbacks into one class: the integer tag picks which branch of
 * invoke runs, and target and argument hold the two values that branch casts and uses. Each tag
 * expects specific runtime types in target and argument, and a mismatch surfaces as a cast failure
 * inside invoke, not at construction. The branches cover layout bounds, key and accessibility
 * handling, text-field handle placement, sheet, animation and navigation updates, semantics
 * collection and handing work to a task runner's executor. Tags 5, 6 and 10 return true, tags 0,
 * 1, 9 and 23 return a computed value, and every other tag returns Unit.
 */
package app.coroutine

import android.view.KeyEvent
import app.batch.WorkBatch
import app.channel.Sink
import app.collection.ObjectSet
import app.core.AccessibilityDelegate
import app.core.AccessibilityNode
import app.core.AndroidComposeView
import app.core.DisposableHandle
import app.core.ScrollAnchors
import app.error.UnmatchedBranchException
import app.event.EventNode
import app.event.EventState
import app.function.ClickAction
import app.function.UnaryAction
import app.geometry.Bounds
import app.geometry.Point
import app.helpers.CollectionUtils
import app.holder.ValueHolder
import app.icon.IconCache
import app.input.InputRequest
import app.input.PointerEventScope
import app.input.PointerInputScope
import ui.viewinterop.ViewHolder
import app.item.ItemResult
import app.item.ItemScope
import app.item.ItemValue
import app.launch.CoroutineLauncher
import app.layout.NodeKinds
import app.layout.PlacementScope
import app.list.SourceNode
import app.loader.ShapeClip
import app.modifier.ModifierNode
import app.motion.AnimationState
import app.nav.NavBackStackEntry
import app.nav.NavigatorState
import app.navhost.NavigatorHost
import app.node.DelegatingNode
import app.node.GraphicsLayerParams
import app.node.HeadNode
import app.node.LayoutInfo
import app.node.LayoutModifierNode
import app.node.LayoutNodeCreator
import app.node.LayoutNodeReference
import app.node.LayoutNodeUtils
import app.node.ModifierWrapper
import app.node.PlacedReference
import app.node.PlacementTarget
import app.node.SemanticsModifier
import app.pointer.PointerChange
import app.pointer.PointerEvent
import app.pointer.PointerPosition
import app.record.WorkRecord
import app.reflect.ValueSpec
import app.runtime.ListState
import app.runtime.NodeChain
import app.runtime.StateValue
import app.scope.TaskScope
import app.semantics.SemanticsConfig
import app.sheet.ContentLauncher
import app.sheet.ContentRecord
import app.sheet.SheetAction
import app.sheet.SheetKey
import app.sheet.SheetState
import app.sheet.SheetValue
import app.size.Sizes
import app.task.RunnableTask
import app.obvivik.task.TextFieldBinding
import app.obvivik.task.TextFieldMode
import app.textlayout.TextRangeUtils
import app.textstate.ItemBinding
import app.textstate.TextFieldState
import app.textstate.TextFieldSwitchMaps
import app.unit.OffsetMath
import app.unit.PackedSize
import app.ui.helpers.AppUtils
import app.vector.NodeVector
import app.worker.TaskRunnable
import app.worker.TaskRunner
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Lambda whose body is selected by [tag]; [target] and [argument] are the captured values.
 */
class SwitchLambda(
    val tag: Int,
    val target: Any?,
    val argument: Any?
) : Lambda<Any?>(0), ClickAction {

    /**
     * Builds the tag-18 form, which reads the holder's element when invoke runs rather than when
     * this constructor runs, so later writes to the holder are seen.
     */
    constructor(action: UnaryAction, holder: Ref.ObjectRef<*>) : this(18, action, holder)

    /**
     * Builds the tag-16 form, which pushes entry onto navigator when invoked.
     */
    constructor(navigator: NavigatorState, entry: NavBackStackEntry, flag: Boolean) : this(16, navigator, entry)

    /**
     * Tags above 25 and negative tags all fall to the else branch, which treats target as a
     * ModifierWrapper.
     */
    override fun invoke(): Any? {
        when (this.tag) {
            0 -> {
                // A non-null target is returned unchanged; only a null target falls back to bounds
                // derived from the layout.
                val bounds = this.target as Bounds?
                if (bounds == null) {
                    val layoutInfo = this.argument as LayoutInfo
                    // A detached node yields null instead of bounds, so callers of tag 0 must
                    // accept a null result.
                    if (!layoutInfo.node().isAttached) {
                        return null
                    }
                    // The rectangle starts at the packed offset 0L and takes the node's measured
                    // size converted through Sizes.toSize.
                    return ShapeClip.fromOffsetAndSize(
                        0L,
                        Sizes.toSize(layoutInfo.size)
                    )
                } else {
                    return bounds
                }
            }
            1 -> {
                // Key handling is delegated entirely to the view, and its return value becomes the
                // result of invoke.
                return AndroidComposeView.handleKeyEvent(
                    this.target as AndroidComposeView,
                    this.argument as KeyEvent
                )
            }
            2 -> {
                val androidComposeView = this.target as AndroidComposeView
                val viewHolder = this.argument as ViewHolder
                // The holder leaves the view tree first. Removing it from holderToLayoutNode
                // returns its layout node, which then keys the removal from layoutNodeToHolder, so
                // both maps drop the pair together.
                androidComposeView.androidViewsHandler.removeViewInLayout(viewHolder)
                androidComposeView.androidViewsHandler.layoutNodeToHolder.remove(
                    androidComposeView.androidViewsHandler.holderToLayoutNode.remove(viewHolder)
                )
                // Passes 0 to setImportantForAccessibility once the holder has been taken out of
                // the handler.
                viewHolder.setImportantForAccessibility(0)
                return Unit
            }
            3 -> {
                val accessibilityDelegate = this.argument as AccessibilityDelegate
                val scrollAnchors = this.target as ScrollAnchors
                val horizontalRange = scrollAnchors.horizontal
                val verticalRange = scrollAnchors.vertical
                val lastHorizontal = scrollAnchors.lastHorizontal
                val lastVertical = scrollAnchors.lastVertical
                // Each delta is the provider's current value minus the last recorded one. For
                // example, a provider now at 120f with lastHorizontal at 100f gives 20f. A missing
                // range or a missing last value counts as no movement on that axis.
                val horizontalDelta =
                    if (horizontalRange != null && lastHorizontal != null) ((horizontalRange.valueProvider as ClickAction).invoke() as Number).toFloat() - lastHorizontal else 0.0f
                val verticalDelta =
                    if (verticalRange != null && lastVertical != null) ((verticalRange.valueProvider as ClickAction).invoke() as Number).toFloat() - lastVertical else 0.0f
                // Accessibility work happens only when at least one axis moved; the last values
                // below are refreshed whether or not anything moved.
                if (horizontalDelta != 0.0f || verticalDelta != 0.0f) {
                    val virtualId = accessibilityDelegate.toVirtualId(scrollAnchors.id)
                    val focusedNode = accessibilityDelegate.currentNodes().get(accessibilityDelegate.focusedVirtualId) as AccessibilityNode?
                    if (focusedNode != null) {
                        // An IllegalStateException while updating the focused node's screen bounds
                        // is swallowed, so the invalidation and range bookkeeping below still run.
                        try {
                            val focusedInfo = accessibilityDelegate.focusedInfo
                            if (focusedInfo != null) {
                                val rect = accessibilityDelegate.boundsOf(focusedNode)
                                focusedInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    accessibilityDelegate.view.invalidate()
                    // The scrolled node is looked up by the virtual id converted from the anchors'
                    // id, not by the focused id used above.
                    val scrolledNode = accessibilityDelegate.currentNodes().get(virtualId) as AccessibilityNode?
                    if (scrolledNode != null) {
                        val semanticsNode = scrolledNode.semanticsNode
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.layoutNode
                            // Ranges are recorded and a subtree change is reported only when the
                            // scrolled node reaches all the way to a layout node.
                            if (layoutNode != null) {
                                if (horizontalRange != null) {
                                    accessibilityDelegate.horizontalRanges.put(virtualId, horizontalRange)
                                }
                                if (verticalRange != null) {
                                    accessibilityDelegate.verticalRanges.put(virtualId, verticalRange)
                                }
                                accessibilityDelegate.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // Reading the providers again stores this call's values, so the next invocation
                // measures its deltas from here; when movement was found, each provider is invoked
                // twice in one call.
                if (horizontalRange != null) {
                    scrollAnchors.lastHorizontal = (horizontalRange.valueProvider as ClickAction).invoke() as Float?
                }
                if (verticalRange != null) {
                    scrollAnchors.lastVertical = (verticalRange.valueProvider as ClickAction).invoke() as Float?
                }
                return Unit
            }
            4 -> {
                val pointerPosition = this.target as PointerPosition
                val selection = pointerPosition.selection
                val state = this.argument as ListState
                // The state is written only when the selection range or the composition differs
                // from the stored value, so an equal position leaves the state untouched.
                if (!TextRangeUtils.rangesEqual(selection, (state.value as PointerPosition).selection) || pointerPosition.composition != (state.value as PointerPosition).composition) {
                    state.value = pointerPosition
                    return Unit
                }
                return Unit
            }
            5 -> {
                val onAction = (this.target as TextFieldBinding).onAction
                val code = (this.argument as PointerEvent).code
                // The event's code is wrapped in a PointerChange before it reaches the binding's
                // action callback.
                onAction.invoke(PointerChange(code))
                return true
            }
            6 -> {
                val binding = this.target as TextFieldBinding
                val inputScope = this.argument as PointerInputScope
                // An unfocused field issues the default input request; a focused one shows its
                // keyboard handle when it has one. All three paths return true.
                if (!binding.isFocused()) {
                    inputScope.request(InputRequest.DEFAULT)
                    return true
                }
                val keyboardHandle = binding.keyboardHandle
                if (keyboardHandle != null) {
                    (keyboardHandle as DisposableHandle).show()
                    return true
                }
                return true
            }
            7 -> {
                (this.target as EventNode).onEvent.invoke(this.argument as EventState)
                return Unit
            }
            8 -> {
                (this.target as Ref.ObjectRef<Any?>).element =
                    (this.argument as PointerEventScope).snapshot()
                return Unit
            }
            9 -> {
                // Computes a handle position for the current point. x is clamped to the extent of
                // the line holding the chosen selection offset, and y is that line's vertical
                // middle. Any missing piece along the way ends in the NaN point at the bottom.
                val textFieldState = this.target as TextFieldState
                val size = ((this.argument as ListState).value as PackedSize).packed
                val point = textFieldState.currentPoint()
                if (point != null) {
                    val position = point.packed
                    val binding = textFieldState.binding
                    val annotatedText = if (binding != null) binding.delegate.text else null
                    // Empty or absent text skips all placement work.
                    if (annotatedText != null && annotatedText.text.length != 0) {
                        val textFieldMode = textFieldState.modeState.value as TextFieldMode?
                        val mapped = if (textFieldMode != null) TextFieldSwitchMaps.modeMapping[textFieldMode.ordinal] else -1
                        if (mapped != -1) {
                            val packedRange: Long
                            if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    throw UnmatchedBranchException()
                                }
                                // Mapping 3 takes the low 32 bits of the packed selection, while 1
                                // and 2 take the high 32 bits. For example, a selection packed as
                                // (5 shl 32) or 9 gives offset 5 for mappings 1 and 2 and offset 9
                                // for mapping 3.
                                packedRange = textFieldState.currentValue().selection and 0xFFFFFFFFL
                            } else {
                                packedRange = textFieldState.currentValue().selection shr 32
                            }
                            val offset = packedRange.toInt()
                            val firstBinding = textFieldState.binding
                            if (firstBinding != null) {
                                val layoutState = firstBinding.layoutState()
                                if (layoutState != null) {
                                    val secondBinding = textFieldState.binding
                                    if (secondBinding != null) {
                                        val currentText = secondBinding.delegate.text
                                        if (currentText != null) {
                                            // The offset is mapped into the transformed text and
                                            // clamped to 0..length, so an offset past the end
                                            // lands on the last valid position.
                                            val transformed = AppUtils.coerceInInt(
                                                textFieldState.offsetMapping.toTransformed(offset),
                                                0,
                                                currentText.text.length
                                            )
                                            // The window position is converted into the layout's
                                            // coordinates before its x is read.
                                            val x = Point.xOf(layoutState.fromWindow(position))
                                            val layout = layoutState.layout
                                            val line = layout.lineForOffset(transformed)
                                            val paragraphs = layout.paragraphs
                                            val left = layout.lineLeft(line)
                                            val right = layout.lineRight(line)
                                            // Using minOf and maxOf keeps the clamp valid when
                                            // lineLeft is greater than lineRight, as on
                                            // right-to-left lines.
                                            val clampedX = AppUtils.coerceInFloat(
                                                x,
                                                minOf(left, right),
                                                maxOf(left, right)
                                            )
                                            // A zero size accepts any distance. Otherwise the
                                            // point is kept only if raw x lies within half the
                                            // packed width, taken from the high 32 bits and
                                            // divided as an integer, of the clamped x. With width
                                            // 40, a line ending at 100 accepts x of 110 but
                                            // rejects x of 125.
                                            if (PackedSize.sizesEqual(size, 0L) || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                                                val top = paragraphs.lineTop(line)
                                                // y is the midpoint between the line's top and
                                                // bottom; for example, top 40 and bottom 60 give 50.
                                                return Point(IconCache.pack(clampedX, (paragraphs.lineBottom(line) - top) / 2 + top))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Both packed coordinates are NaN.
                return Point(9205357640488583168L)
            }
            10 -> {
                val sheetState = this.target as SheetState
                // The swipe state's confirmChange callback vets the move to PartiallyExpanded, and
                // a coroutine is launched in the given scope only when it approves. Both paths
                // return true.
                if (sheetState.swipeState.confirmChange.invoke(SheetValue.PartiallyExpanded) as Boolean) {
                    CoroutineLauncher.launch(
                        this.argument as TaskScope,
                        null,
                        ContentLauncher(sheetState, null, 5),
                        3
                    )
                    return true
                }
                return true
            }
            11 -> {
                val sheetKey = this.target as SheetKey
                val record = this.argument as ContentRecord
                // Nothing happens when the key matches the record's current key. Otherwise an
                // action built from the key is applied to the entries, and the record's scope is
                // released through its chain when both exist.
                if (sheetKey != record.key) {
                    CollectionUtils.applyAction(
                        record.entries,
                        SheetAction(sheetKey, 1)
                    )
                    val scope = record.scope
                    if (scope != null) {
                        val nodeChain = scope.chain
                        if (nodeChain != null) {
                            nodeChain.release(scope, null)
                        }
                    }
                    return Unit
                }
                return Unit
            }
            12 -> {
                val animation = this.target as AnimationState
                val handle = animation.handle
                // The argument is converted to a float first; a NaN result skips the handle
                // update, but the value is still stored below.
                val position = animation.converter().toFloat(this.argument)
                if (!position.isNaN()) {
                    val state = handle.state
                    // Sets the handle's position, zeroes its velocity and clears the animation
                    // target before the new value itself is stored.
                    state.valueState.setFloat(position)
                    state.velocityState.setFloat(0.0f)
                    animation.setTarget(null)
                }
                animation.setValue(this.argument)
                return Unit
            }
            13 -> {
                // Walks the set's metadata words, eight one-byte slots per word, and passes the
                // element of every full slot to the chain's track.
                val objectSet = this.target as ObjectSet
                val nodeChain = this.argument as NodeChain
                val elements = objectSet.elements
                val metadata = objectSet.metadata
                // The loop covers metadata words 0 through size - 2, so an array shorter than two
                // words tracks nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Skip groups of eight slots that hold no element.
                        if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex. With lastIndex 2, words 0 and 1 scan eight slots and word
                            // 2 scans seven.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A metadata byte below 0x80 marks a full slot.
                                if ((0xffL and slot) < 128L) {
                                    // The element index is the word index times eight plus the
                                    // slot offset; for example, word 2 slot 3 gives index 19.
                                    nodeChain.track(elements[(i shl 3) + j])
                                }
                                // Shifting right by 8 brings the next slot's metadata byte into
                                // the low bits for the check above.
                                slot = slot shr 8
                            }
                            // A count below 8 only happens on the last word, so it ends the walk.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
                return Unit
            }
            14 -> {
                (this.target as Sink).offer(this.argument)
                return Unit
            }
            15 -> {
                (this.target as Ref.ObjectRef<Any?>).element =
                    LayoutNodeUtils.lookup(
                        this.argument as SourceNode,
                        NodeKinds.DEFAULT
                    )
                return Unit
            }
            16 -> {
                (this.target as NavigatorState).pushEntry(
                    this.argument as NavBackStackEntry
                )
                return Unit
            }
            17 -> {
                (this.target as NavigatorHost).popEntry(
                    this.argument as NavBackStackEntry,
                    false
                )
                return Unit
            }
            18 -> {
                (this.target as UnaryAction).invoke(
                    (this.argument as Ref.ObjectRef<*>).element
                )
                return Unit
            }
            19 -> {
                // Tags 19 through 22 each fetch the runner's executor and hand it a task that
                // wraps the runner and the argument. invoke returns as soon as the task is
                // submitted and does not wait for it to run.
                val taskRunner = this.target as TaskRunner
                val executor = taskRunner.executor()
                executor.execute(
                    RunnableTask(
                        9,
                        taskRunner,
                        this.argument as WorkRecord
                    )
                )
                return Unit
            }
            20 -> {
                val taskRunner = this.target as TaskRunner
                // Same submission as tag 19, but the task wraps the shared reference and uses a
                // different RunnableTask tag.
                val executor = taskRunner.executor()
                executor.execute(
                    RunnableTask(
                        10,
                        taskRunner,
                        this.argument as Ref.ObjectRef<*>
                    )
                )
                return Unit
            }
            21 -> {
                val taskRunner = this.target as TaskRunner
                // Submits a TaskRunnable rather than a RunnableTask, built around the work batch.
                val executor = taskRunner.executor()
                executor.execute(
                    TaskRunnable(
                        taskRunner,
                        this.argument as WorkBatch,
                        1
                    )
                )
                return Unit
            }
            22 -> {
                val taskRunner = this.target as TaskRunner
                // Also wraps a work batch, but as a RunnableTask, unlike tag 21.
                val executor = taskRunner.executor()
                executor.execute(
                    RunnableTask(
                        11,
                        taskRunner,
                        this.argument as WorkBatch
                    )
                )
                return Unit
            }
            23 -> {
                // Reads the state's current value at invoke time and pairs it with the spec held
                // in the scope's config source. The same value appears in both the binding and the
                // returned result.
                val value = (this.target as StateValue).value as ItemValue
                val itemScope = this.argument as ItemScope
                val binding = ItemBinding(
                    (itemScope.config.source as ValueHolder).value as ValueSpec,
                    value
                )
                return ItemResult(itemScope, value, binding)
            }
            24 -> {
                // Applies semantics from the modifier chain into the referenced config. The tail's
                // aggregate kind set lets the whole walk be skipped when no node carries bit 8;
                // otherwise each node from the head is checked, and its matching delegates are
                // visited through a stack that is allocated only when needed.
                val nodes = (this.target as LayoutModifierNode).nodes
                val configRef = this.argument as Ref.ObjectRef<Any?>
                // Kind bit 8 marks nodes that contribute semantics.
                if (((nodes.tail as ModifierNode).aggregateKindSet and 8) != 0) {
                    // Walks the chain from its head, following child links until they run out.
                    var node: ModifierNode? = nodes.head as HeadNode?
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: ModifierNode? = node
                            var stack: NodeVector? = null
                            while (current != null) {
                                if (current is SemanticsModifier) {
                                    // A clear root replaces the referenced config with a fresh
                                    // clearing one. Later nodes then apply to that new config, not
                                    // to the earlier one.
                                    if (current.isClearRoot()) {
                                        val config = SemanticsConfig()
                                        configRef.element = config
                                        config.cleared = true
                                    }
                                    // This requires that the reference already holds a
                                    // SemanticsConfig when a merge root is reached without a clear
                                    // root.
                                    if (current.isMergeRoot()) {
                                        (configRef.element as SemanticsConfig).merged = true
                                    }
                                    current.applySemantics(configRef.element as SemanticsConfig)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                    // Among a delegating node's delegates with bit 8, the first
                                    // one becomes current directly. A second match pushes current
                                    // and every later match onto the stack, so with a single match
                                    // the stack is never touched.
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.next
                                    }
                                    if (count == 1) {
                                        // Re-enters the inner loop with the single delegate as
                                        // current and skips the pop below.
                                        continue
                                    }
                                }
                                // Moves on to the next pending node held in the stack; the inner
                                // loop ends once current is null.
                                current = LayoutNodeUtils.pop(stack)
                            }
                        }
                        // Moves to the next node in the chain after this node's delegates have
                        // been handled.
                        node = node.child
                    }
                }
                return Unit
            }
            25 -> {
                val placementTarget = this.target as PlacementTarget
                // Prefers the parent's placement scope and falls back to the owning view's scope
                // when there is no parent or the parent has none.
                val parent = placementTarget.placeable().parentReference
                var placementScope = parent?.placementScope
                if (placementScope == null) {
                    placementScope = (LayoutNodeCreator.requireOwner(placementTarget.layoutNode) as AndroidComposeView).placementScope
                }
                val params = this.argument as GraphicsLayerParams
                val layerBlock = params.layerBlock
                val placeable = placementTarget.placeable()
                val position = params.position
                val zIndex = params.zIndex
                // The scope is prepared with the placeable before placement, so placeAt runs with
                // that scope set up.
                PlacementScope.prepare(placementScope, placeable)
                // The final position is the requested position plus the placeable's apparent
                // offset, placed with the given z-index and layer block.
                placeable.placeAt(
                    OffsetMath.add(position, placeable.apparentOffset),
                    zIndex,
                    layerBlock
                )
                return Unit
            }
            else -> {
                // The owner's onPlaced callback, when present, receives a PlacedReference wrapping
                // the argument; when the callback is null, this branch does nothing.
                val onPlaced = (this.target as ModifierWrapper).owner.onPlaced()
                if (onPlaced != null) {
                    val reference = this.argument as LayoutNodeReference
                    onPlaced.invoke(PlacedReference(reference))
                }
                return Unit
            }
        }
    }

}
