/*
 * Runs the suspend work that IndexLambda launches. Kind 0 uses semanticState.a to choose between
 * giving the list state an x.s_2 for targetPage and giving the pager a kind 1 instance, which
 * writes the page into the pager's position.
 */
package app.pager

import p0.a1_2
import p0.b1_2

// kind 0 scrolls the semantic state of a PagerState node to the page,
// kind 1 moves the pager itself to the page once it may scroll.
internal class ScrollCoroutine(
    private val target: Any,
    private val targetPage: Int,
    private val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        if (kind == 0) {
            val state = (target as PagerState).semanticState
            when (state.a) {
                0 -> {
                    val listState = state.c as x.t_2
                    listState.b(r.m0_2.Default, x.s_2(listState, targetPage, null))
                }
                else -> {
                    val pager = state.c as z.d_2
                    pager.b(r.m0_2.Default, ScrollCoroutine(pager, targetPage, 1))
                }
            }
        } else {
            val pager = target as z.d_2
            // The position writes below happen only after awaitResume on pager.v returns.
            pager.v.awaitResume()
            val pageOffsetFraction = 0.0
            require(-0.5 <= pageOffsetFraction && pageOffsetFraction <= 0.5) {
                "pageOffsetFraction 0.0 is not within the range -0.5 to 0.5"
            }
            val page = pager.i(targetPage)
            val position = pager.c
            (position.c as b1_2).h(page)
            (position.f as y.y_2).a(page)
            (position.d as a1_2).h(0.0f)
            // Besides writing the page to position.c and position.f, this sets position.d to 0.0f
            // and position.e to null before the k() call, which is skipped when pager.w.value is
            // null.
            position.e = null
            (pager.w.value as z1.d0_2?)?.k()
        }
    }
}
