// Passes the minified names of package z1 on to the real androidx.compose.ui.node.ComposeUiNode.Companion (Constructor and the node setters) and AndroidCompositionLocals (LocalContext).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package z1

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext

typealias n_2 = () -> Any
typealias h = Function2<*, *, Unit>

object i_2 {
    @JvmField val b: () -> Any = ComposeUiNode.Constructor
    @JvmField val c: Function2<*, Modifier, Unit> = ComposeUiNode.SetModifier
    @JvmField val d: Function2<*, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val e: Function2<*, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy
    @JvmField val f: Function2<*, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
}

/** The JVM facade AndroidCompositionLocals_androidKt: b = LocalContext. */
object AndroidCompositionLocals_androidKt {
    @JvmField val b = LocalContext
}
