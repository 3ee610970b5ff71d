/*
 * Ten shared two-argument function objects, one per mode 0–9. Each casts its first argument to
 * LayoutNode and its second to the type its mode expects, passes the value to one setter on
 * a_2.b(layoutNode), and returns Unit.
 */
package ui.viewinterop

import androidx.compose.ui.viewinterop.a_2
import androidx.lifecycle.LifecycleOwner
import app.background.Modifier
import functions.BinaryAction
import functions.UnaryAction
import kotlin.jvm.internal.Lambda
import node.LayoutNode
import savedstate.SavedStateRegistryOwner
import unit.Density
import unit.LayoutDirection

/**
 * mode picks the setter in invoke. arity goes to Lambda and is 2 for every companion instance.
 */
class ViewPropertySetter(arity: Int, private val mode: Int) : Lambda<Any?>(arity), BinaryAction {

    override fun invoke(node: Any?, value: Any?): Any? {
        // A node or value of the wrong type for the mode throws ClassCastException before any
        // setter runs.
        val layoutNode = node as LayoutNode
        // Every mode outside 0–8, not only 9, reaches the layout-direction branch.
        when (mode) {
            0 -> a_2.b(layoutNode).setResetBlock(value as UnaryAction)
            1 -> a_2.b(layoutNode).setUpdateBlock(value as UnaryAction)
            2 -> a_2.b(layoutNode).setReleaseBlock(value as UnaryAction)
            // Modes 3 and 4 call the same setters as modes 1 and 2.
            3 -> a_2.b(layoutNode).setUpdateBlock(value as UnaryAction)
            4 -> a_2.b(layoutNode).setReleaseBlock(value as UnaryAction)
            5 -> a_2.b(layoutNode).setModifier(value as Modifier)
            6 -> a_2.b(layoutNode).setDensity(value as Density)
            7 -> a_2.b(layoutNode).setLifecycleOwner(value as LifecycleOwner)
            8 -> a_2.b(layoutNode).setSavedStateRegistryOwner(value as SavedStateRegistryOwner)
            else -> a_2.b(layoutNode).setLayoutDirection(
                when (value as LayoutDirection) {
                    // The direction is passed on as an Int, with Ltr as 0 and Rtl as 1. This when
                    // has no else, so it covers every LayoutDirection value.
                    LayoutDirection.Ltr -> 0
                    LayoutDirection.Rtl -> 1
                },
            )
        }
        return Unit
    }

    companion object {
        @JvmField
        val SET_RESET_BLOCK = ViewPropertySetter(2, 0)

        @JvmField
        val SET_UPDATE_BLOCK = ViewPropertySetter(2, 1)

        @JvmField
        val SET_RELEASE_BLOCK = ViewPropertySetter(2, 2)

        @JvmField
        val SET_UPDATE_BLOCK_2 = ViewPropertySetter(2, 3)

        @JvmField
        val SET_RELEASE_BLOCK_2 = ViewPropertySetter(2, 4)

        @JvmField
        val SET_MODIFIER = ViewPropertySetter(2, 5)

        @JvmField
        val SET_DENSITY = ViewPropertySetter(2, 6)

        @JvmField
        val SET_LIFECYCLE_OWNER = ViewPropertySetter(2, 7)

        @JvmField
        val SET_SAVED_STATE_REGISTRY_OWNER = ViewPropertySetter(2, 8)

        @JvmField
        val SET_LAYOUT_DIRECTION = ViewPropertySetter(2, 9)
    }
}
