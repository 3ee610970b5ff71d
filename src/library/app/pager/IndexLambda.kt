/*
 * Acts as a one-argument function over pagerState.itemsProvider(). Kind 0 returns the first i
 * below items.b() whose items.c(i) equals x, or -1. Any other kind scrolls to index x and returns
 * true.
 */
package app.pager

import kotlinx.coroutines.launch

class IndexLambda(
    private val pagerState: PagerState,
    private val kind: Int
) : (Any?) -> Any {
    override
    fun invoke(x: Any?): Any {
        when (kind) {
            0 -> {
                val items = pagerState.itemsProvider() as y.v_2
                val count = items.b()
                for (i in 0 until count) {
                    if (items.c(i) == x) return i
                }
                return -1
            }
            else -> {
                val index = (x as Number).toInt()
                val items = pagerState.itemsProvider() as y.v_2
                // An out-of-range index throws IllegalArgumentException before the kind 0
                // ScrollCoroutine is launched on pagerState.t0().
                require(index >= 0 && index < items.b()) {
                    "Can't scroll to index $index, it is out of bounds [0, ${items.b()})"
                }
                pagerState.t0().launch(block = ScrollCoroutine(pagerState, index, 0))
                return true
            }
        }
    }
}
