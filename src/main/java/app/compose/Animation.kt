// Compose animation calls for code in compiled form, which hands over its composer.
@file:JvmName("Animation")
@file:Suppress("UNUSED_PARAMETER")

package app.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** AnimatedVisibility(visible, modifier, enter, exit, label, content) */
fun AnimatedVisibility(
    visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
    content: Any?, composer: Composer, changed: Int,
) = composer.bridged {
    // Only null arguments take a default here. modifier becomes the empty Modifier, enter becomes
    // fadeIn plus expandIn, exit becomes shrinkOut plus fadeOut, and label becomes
    // "AnimatedVisibility", which are the library's own defaults for the call outside a Row or
    // Column scope. content is cast unchecked to the AnimatedVisibilityScope receiver form, and
    // visible is always used as passed.
    AnimatedVisibility(
        visible, modifier ?: Modifier, enter ?: (fadeIn() + expandIn()), exit ?: (shrinkOut() + fadeOut()),
        label ?: "AnimatedVisibility", content.fn<@Composable AnimatedVisibilityScope.() -> Unit>(),
    )
}
