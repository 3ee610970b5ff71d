/*
 * Computes three floats from pagerState.semanticState, each branching on its field a between an
 * x.t_2 list state (0) and a z.d_2 pager (any other value). Kind 0 gives a size along the scroll
 * axis adjusted by two edge amounts, kind 1 a current offset, and kind 2 a second value.
 * PagerState passes kinds 1 and 2 to g2.h and wraps kind 0 in e1_2.
 */
package app.pager

import p0.a1_2
import p0.b1_2

internal class ScrollMetricsLambda(
    private val pagerState: PagerState,
    private val kind: Int
) : () -> Float {
    override
    fun invoke(): Float = when (kind) {
        0 -> {
            val state = pagerState.semanticState
            // the viewport size along the scroll axis, taken from a packed width/height value
            val size: Long = when (state.a) {
                0 -> {
                    val listState = state.c as x.t_2
                    if (listState.g().n == t.m0_2.Vertical) {
                        val viewport = listState.g().q
                        // Vertical keeps the low 32 bits and horizontal the high 32. For example,
                        // a packed (400 shl 32) or 800 yields 800 vertically and 400 horizontally.
                        q9.g_2.b(viewport.l(), viewport.d()) and 0xffffffffL
                    } else {
                        val viewport = listState.g().q
                        q9.g_2.b(viewport.l(), viewport.d()) shr 32
                    }
                }
                else -> {
                    val pager = state.c as z.d_2
                    if (pager.k().e == t.m0_2.Vertical) {
                        // Same split as the list branch, applied to the pager's packed e() value.
                        pager.k().e() and 0xffffffffL
                    } else {
                        pager.k().e() shr 32
                    }
                }
            }
            val viewportSize = size.toInt()
            val paddingState = pagerState.semanticState
            val before: Int
            val after: Int
            when (paddingState.a) {
                0 -> {
                    val listState = paddingState.c as x.t_2
                    // before is negated, so the result is viewport + k - o. For example, viewport
                    // 800, k 16 and o 24 give 800 - (-16 + 24) = 792.
                    before = -listState.g().k
                    after = listState.g().o
                }
                else -> {
                    val pager = paddingState.c as z.d_2
                    before = -pager.k().f
                    after = pager.k().d
                }
            }
            (viewportSize - (before + after)).toFloat()
        }
        1 -> {
            val state = pagerState.semanticState
            when (state.a) {
                0 -> {
                    val listState = state.c as x.t_2
                    // estimated offset: 500 per item plus the offset inside the first visible item
                    ((listState.d.b as b1_2).g() * 500 + (listState.d.c as b1_2).g()).toFloat()
                }
                else -> {
                    val pager = state.c as z.d_2
                    // Widening pager.j() to Long makes its product with pager.n() a Long, so it
                    // cannot overflow Int.
                    val pageOffset = pager.j().toLong() * pager.n()
                    (fa.a_2.L((pager.c.d as a1_2).g() * pager.n()) + pageOffset).toFloat()
                }
            }
        }
        else -> {
            val state = pagerState.semanticState
            when (state.a) {
                0 -> {
                    val listState = state.c as x.t_2
                    val index = (listState.d.b as b1_2).g()
                    val offset = (listState.d.c as b1_2).g()
                    // For example, index 4 and offset 30 give 2030, or 2130 when listState.d() is
                    // true.
                    if (listState.d())
                        (index * 500 + offset).toFloat() + 100
                    else
                        (index * 500 + offset).toFloat()
                }
                else -> {
                    val pager = state.c as z.d_2
                    z.c0_2.a(pager.k(), pager.l()).toFloat()
                }
            }
        }
    }
}
