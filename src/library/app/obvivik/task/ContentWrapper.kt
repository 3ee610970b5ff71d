package app.obvivik.task

import kotlin.jvm.internal.Lambda

/** Restart lambda that calls d0.v0_2.f again with the captured arguments. */
class ContentWrapper(
    val state: h0.n0_2,
    val expanded: Boolean,
    val changed: Int,
) : Lambda<Unit>(2), Function2<p0.q_2, Int, Unit> {
    override fun invoke(composer: p0.q_2, changed2: Int) {
        // Bit 0 of the captured flags is forced on, so 4 becomes 5.
        d0.v0_2.f(state, expanded, composer, p0.e_2.X(changed or 1))
    }
}
