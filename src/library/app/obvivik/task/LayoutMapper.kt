/*
 * Turns one argument into a result picked by the fixed integer kind, so one class backs the eleven
 * shared instances in the companion. Kinds 0 to 3 ignore the argument and return Unit. Kinds 4 to
 * 9 cast it to h0.k0_2 and pass o2.g_2 a pair of values, one of them zero, or return null. Any
 * other kind rebuilds a d0.v1_2 from a list.
 */
package app.obvivik.task

import kotlin.jvm.internal.Lambda

/** Non-suspending lambdas selected by [kind]: no-op callbacks, span builders relative to the cursor end, and a restorer from a saved list. */
class LayoutMapper(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Unit
        1 -> Unit
        2 -> Unit
        3 -> Unit
        4 -> {
            p1 as h0.k0_2
            val localOffset = p1.f.toInt()
            // targetIndex is the offset minus what d0.v0_2.o returns for it. An offset of 10 and a
            // returned 3 give the call (7, 0).
            val targetIndex = localOffset - d0.v0_2.o(localOffset, p1.g.a)
            o2.g_2(targetIndex, 0)
        }
        5 -> {
            p1 as h0.k0_2
            val localOffset = p1.f.toInt()
            val targetIndex = d0.v0_2.l(localOffset, p1.g.a)
            // -1 means there is no following boundary
            if (targetIndex != -1) {
                // The second argument is the gap ahead of p1.f. With p1.f at 10 and a boundary at
                // 14, it is 4.
                o2.g_2(0, targetIndex - p1.f.toInt())
            } else {
                null
            }
        }
        6 -> {
            p1 as h0.k0_2
            val next = p1.d()
            if (next != null) {
                val nextPosition = next.toInt()
                // This is the backward gap. A p1.f of 10 and a next of 6 give (4, 0).
                o2.g_2(p1.f.toInt() - nextPosition, 0)
            } else {
                null
            }
        }
        7 -> {
            p1 as h0.k0_2
            val next = p1.c()
            if (next != null) {
                val nextPosition = next.toInt()
                o2.g_2(0, nextPosition - p1.f.toInt())
            } else {
                null
            }
        }
        8 -> {
            p1 as h0.k0_2
            val anchorInfo = p1.d
            val anchorInfo2 = p1.c
            // maps the cursor end through anchorInfo and looks it up in anchorInfo2, then maps it back
            val next = if (anchorInfo2 != null) {
                anchorInfo.b(anchorInfo2.h(anchorInfo2.e(anchorInfo.d(i2.h0_2.e(p1.f)))))
            } else {
                null
            }
            // A null anchorInfo2 skips the lookup and gives the same null result as a missing
            // position.
            if (next != null) {
                val nextPosition = next.toInt()
                o2.g_2(p1.f.toInt() - nextPosition, 0)
            } else {
                null
            }
        }
        9 -> {
            p1 as h0.k0_2
            val next = p1.b()
            if (next != null) {
                val nextPosition = next.toInt()
                o2.g_2(0, nextPosition - p1.f.toInt())
            } else {
                null
            }
        }
        else -> {
            // saved as [offset, isVertical]
            val list = p1 as List<*>
            // Element 1 must be a Boolean and element 0 a Float, or the casts throw
            // ClassCastException.
            val orientation = if (list[1] as Boolean) t.m0_2.Vertical else t.m0_2.Horizontal
            d0.v1_2(orientation, list[0] as Float)
        }
    }

    companion object {
        /**
         * Every instance has arity 1. RESTORE_FROM_LIST reaches the else branch because there is
         * no kind 10 case.
         */
        @JvmField val IGNORE_LAYOUT_RESULT = LayoutMapper(1, 0)
        @JvmField val IGNORE_SCOPE = LayoutMapper(1, 1)
        @JvmField val IGNORE_SCOPE_OTHER = LayoutMapper(1, 2)
        @JvmField val IGNORE_INPUT = LayoutMapper(1, 3)
        @JvmField val SPAN_BACK_TO_BREAK = LayoutMapper(1, 4)
        @JvmField val SPAN_AHEAD_TO_BREAK = LayoutMapper(1, 5)
        @JvmField val SPAN_BACK_TO_PREVIOUS = LayoutMapper(1, 6)
        @JvmField val SPAN_AHEAD_TO_NEXT = LayoutMapper(1, 7)
        @JvmField val SPAN_BACK_TO_LINE_START = LayoutMapper(1, 8)
        @JvmField val SPAN_AHEAD_TO_FOLLOWING = LayoutMapper(1, 9)
        @JvmField val RESTORE_FROM_LIST = LayoutMapper(1, 10)
    }
}
