// Passes the minified names a_2 (BoxScopeInstance), b_2 (PaddingKt) and c_2 (SizeKt) of this package on to the real androidx.compose.foundation.layout functions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** BoxScopeInstance */
object a_2 {
    @JvmField val a: BoxScope = BoxScopeInstance
}

/** PaddingKt: padding and PaddingValues (bit i of a mask set keeps side i at 0). */
object b_2 {
    @JvmStatic fun c(all: Float): PaddingValues = PaddingValues(Dp(all))
    @JvmStatic fun g(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)
    @JvmStatic fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
    @JvmStatic fun i(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Number, default: Int): Modifier = modifier.padding(
        if (default and 1 != 0) Dp(0f) else Dp(horizontal),
        if (default and 2 != 0) Dp(0f) else Dp(vertical.toFloat()),
    )

    @JvmStatic
    fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier = modifier.padding(
        if (default and 1 != 0) Dp(0f) else Dp(start),
        if (default and 2 != 0) Dp(0f) else Dp(top),
        if (default and 4 != 0) Dp(0f) else Dp(end),
        if (default and 8 != 0) Dp(0f) else Dp(bottom),
    )
}

/** SizeKt: a = fillMaxWidth(), b = fillMaxSize() and height(dp), f = size(dp). */
object c_2 {
    @JvmField val a: FillElement = Modifier.fillMaxWidth() as FillElement
    @JvmField val b: FillElement = Modifier.fillMaxSize() as FillElement
    @JvmStatic fun b(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    @JvmStatic fun f(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
}
