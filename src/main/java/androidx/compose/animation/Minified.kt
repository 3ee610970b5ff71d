// Passes the minified name a_2.b of this package on to the real androidx.compose.animation.AnimatedVisibility (and p.f0_2 on to fadeIn/fadeOut).
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.fn

object a_2 {
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) */
    @JvmStatic
    fun b(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Any?, composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            AnimatedVisibility(
                visible, modifier ?: Modifier, enter ?: (fadeIn() + expandIn()), exit ?: (shrinkOut() + fadeOut()),
                label ?: "AnimatedVisibility", content.fn<@Composable AnimatedVisibilityScope.() -> Unit>(),
            )
        }
        (body.fn<(Composer, Int) -> Unit>())(composer, 1)
    }
}
