/*
 * A zero-argument function object: on each invoke it builds a new LayoutNodeHost from the captured
 * arguments and returns only that host's layout node.
 */
package ui.viewinterop

import android.content.Context
import android.view.View
import functions.ClickAction
import functions.UnaryAction
import kotlin.jvm.internal.Lambda
import node.Owner
import runtime.CompositionContext
import saveable.SaveableStateRegistry

/**
 * Creates a [LayoutNodeHost] attached to [ownerView] and returns its layout node.
 */
internal class LayoutNodeFactory(
    private val context: Context,
    private val updateBlock: UnaryAction,
    private val compositionContext: CompositionContext,
    private val stateRegistry: SaveableStateRegistry,
    private val key: Int,
    private val ownerView: View,
) : Lambda<Any?>(0), ClickAction {
    override fun invoke(): Any? {
        // ownerView must also implement Owner, or this cast throws ClassCastException on every
        // invoke.
        return LayoutNodeHost(context, updateBlock, compositionContext, stateRegistry, key, ownerView as Owner).layoutNode
    }
}
