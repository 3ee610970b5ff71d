// Passes the minified names of package p on to the real androidx.compose.animation: fadeIn (f0_2.c), fadeOut (f0_2.d) and AnimatedVisibilityScope (s_2).
@file:Suppress("UNUSED_PARAMETER")

package p

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

typealias s_2 = AnimatedVisibilityScope

object f0_2 {
    @JvmStatic fun c(animationSpec: Any?, default: Int): EnterTransition = fadeIn()
    @JvmStatic fun d(animationSpec: Any?, default: Int): ExitTransition = fadeOut()
}
