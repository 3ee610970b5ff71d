/*
 * Holds an item provider, semanticState, orientation and scroll flag, and caches lambdas built
 * over itself. In j0 it writes into receiver the index lookup, the axis range keyed by
 * orientation, an optional scroll action, a kind 0 metrics wrapper and a collection info pair.
 */
package app.pager

import app.core.e1_2
import z1.m1_2

class PagerState(
    var itemsProvider: () -> Any?,
    var semanticState: x.c_2,
    var orientation: t.m0_2,
    var userScrollEnabled: Boolean
) : b1.n_2(), m1_2 {

    lateinit var scrollAxisRange: g2.h

    var scrollToIndex: IndexLambda? = null

    val indexForKey = IndexLambda(this, 0)

    init {
        updateCachedValues()
    }

    fun updateCachedValues() {
        scrollAxisRange = g2.h(ScrollMetricsLambda(this, 1), ScrollMetricsLambda(this, 2))
        // The lambdas are rebuilt only here, so a later change to userScrollEnabled reaches j0
        // only after this runs again. When scrollToIndex is null, j0 adds no scroll-to-index
        // entry.
        scrollToIndex = if (userScrollEnabled) IndexLambda(this, 1) else null
    }

    override fun j0(receiver: g2.j_2) {
        g2.t_2.f(receiver)
        receiver.d(g2.r_2.E, indexForKey)
        if (orientation == t.m0_2.Vertical) {
            g2.r_2.p.a(receiver, scrollAxisRange)
        } else {
            g2.r_2.o.a(receiver, scrollAxisRange)
        }

        val scrollToIndex = scrollToIndex
        if (scrollToIndex != null) {
            receiver.d(g2.i_2.f, g2.a_2(null, scrollToIndex))
        }
        receiver.d(g2.i_2.A, g2.a_2(null, e1_2(ScrollMetricsLambda(this, 0), 12)))

        val state = semanticState
        val collectionInfo = when (state.a) {
            // state.b picks the side: true gives (-1, 1) or (pager.l(), 1), and false swaps the
            // pair.
            0 -> if (state.b) g2.b_2(-1, 1) else g2.b_2(1, -1)
            else -> {
                val pager = state.c as z.d_2
                if (state.b) g2.b_2(pager.l(), 1) else g2.b_2(1, pager.l())
            }
        }
        g2.r_2.f.a(receiver, collectionInfo)
    }

    override fun u0(): Boolean = false
}
