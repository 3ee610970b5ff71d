/*
 * Dispatches a two-argument callback on sourceType, using the value captured in filtered as the
 * branch's input. Kinds 0, 1, 2 and every unmatched kind cast filtered to their own type, pass it
 * on with p1 as q_2 and p0.e_2.X(1), and finish with a0_2.a. Kind 3 returns a wrapped position or
 * null, and kind 4 returns an updated counter or throws when the parent walk ends in the wrong
 * place.
 */
package app.ui

import com.callevo.obvivik.data.model.Place
import oa.f1_2
import oa.q1_2
import oa.z_2
import p0.q_2
import q9.a0_2
import java.io.Serializable

/**
 * Two-argument callbacks: recomposition restarts for several composables, the delimiter
 * search step of a delimited-ranges sequence, and the emission-context check of a flow collector.
 */
class CompositionAction : da.e_2 {

    /**
     * Selects the branch in invoke; every value other than 0 to 4 falls to the last branch.
     */
    @JvmField
    val sourceType: Int

    /**
     * Its runtime type must match what the chosen branch casts it to, or invoke fails with
     * ClassCastException.
     */
    @JvmField
    val filtered: Any?

    constructor(sourceType: Int, serializable: Serializable) {
        this.sourceType = sourceType
        filtered = serializable
    }

    /**
     * The middle argument is ignored; only captured and sourceType are kept.
     */
    constructor(captured: Any?, @Suppress("UNUSED_PARAMETER") marker: Int, sourceType: Int) {
        this.sourceType = sourceType
        filtered = captured
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (sourceType) {
            0 -> {
                val commentsText = filtered as String
                f8.d_2.p(commentsText, p1 as q_2, p0.e_2.X(1))
            }

            1 -> {
                val currentPlace = filtered as Place
                e8.i_2.i(currentPlace, p1 as q_2, p0.e_2.X(1))
            }

            2 -> {
                val shape = filtered as List<*>
                e8.i_2.d(shape, p1 as q_2, p0.e_2.X(1))
            }

            3 -> {
                val shift = filtered as CharArray
                val input = p1 as CharSequence
                val textColor = p2 as Int
                // The search starts at position textColor in input. A negative result yields null;
                // otherwise the position is wrapped with 1, so a hit at 7 gives q9.j_2(7, 1).
                val match = la.j_2.y0(input, shift, textColor, false)
                return if (match < 0) null else q9.j_2(match, 1)
            }

            4 -> {
                val defaultColor = filtered as sa.o_2
                var index = p1 as Int
                val element = p2 as u9.f_2
                val defaultSize = element.getKey()
                val listForDefaultColor = defaultColor.b[defaultSize]
                if (defaultSize == z_2.b) {
                    val defaultTextStyle = listForDefaultColor as f1_2?
                    var iCurrentFrame = element as f1_2?
                    // Walk up through scoped coroutines until the collecting job (or none) is reached.
                    while (true) {
                        if (iCurrentFrame == null) {
                            break
                        }
                        if (iCurrentFrame === defaultTextStyle || iCurrentFrame !is ta.p_2) {
                            break
                        }
                        val parentHandle = q1_2.b.get(iCurrentFrame) as oa.q_2?
                        iCurrentFrame = parentHandle?.getParent()
                    }
                    // The walk may end only on the stored value, and null counts when nothing is
                    // stored. Stopping at null while a value is stored, or at a frame that is not
                    // a ta.p_2, throws.
                    if (iCurrentFrame !== defaultTextStyle) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\t" +
                                "Child of $iCurrentFrame, expected child of $defaultTextStyle.\n\t\t" +
                                "FlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t" +
                                "To mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString(),
                        )
                    }
                    // The index grows only when a value was stored, so a walk that ends at null
                    // with nothing stored returns the index unchanged.
                    if (defaultTextStyle != null) {
                        index++
                    }
                } else if (element !== listForDefaultColor) {
                    // Int.MIN_VALUE marks a mismatch; for a matching element an index of 2 becomes
                    // 3.
                    index = Int.MIN_VALUE
                } else {
                    index++
                }
                return index
            }

            else -> {
                val flagEncoder = filtered as x5.d_2
                qa.h.e(flagEncoder, p1 as q_2, p0.e_2.X(1))
            }
        }
        return a0_2.a
    }
}
