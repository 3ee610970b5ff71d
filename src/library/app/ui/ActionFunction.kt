// Library-copy branches of class ActionFunction, moved unchanged out of the build; the app branches stay in the class itself.
package app.ui

class ActionFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : da.c_2 {

    override fun invoke(obj: Any?): Any? {
        val unit = a0_2.a
        when (kind) {
            else -> {
                val continuation = first as pa.d_2
                val block = second as t8.a_2
                // This only cancels block if it is still pending on handler c; if it has already
                // run, nothing happens.
                continuation.c.removeCallbacks(block)
                return unit
            }
        }
    }
}
