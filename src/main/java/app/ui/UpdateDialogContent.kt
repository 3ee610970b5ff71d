/*
 * Renders three fixed pieces of Compose content selected by kind: a full-width centred box on the
 * error-container colour holding the offline message, and the labels of the download and later
 * buttons. Kind 0 builds its layout node by hand through the composer, so startReusableNode and
 * endNode must stay paired around the node setup. Kinds 1 and 2 skip re-emitting their label when
 * the changed mask and the composer allow it. The companion holds one shared instance per kind.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.alperalbayrak.fountainpen.R
import p0.*
import androidx.compose.runtime.Composer
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.LocalTypography
import app.compose.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import app.compose.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.background

/**
 * Composable content for the offline banner ([kind] 0) and the labels of the update
 * dialog's download (1) and later (2) buttons.
 */
class UpdateDialogContent(@JvmField val kind: Int) : da.f_2 {

    /**
     * receiver is never used. changedArg must be a Number and is read only by kinds 1 and 2, and
     * the result is always Unit.
     */
    override fun c(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val fill = Modifier.fillMaxWidth()
                val colorScheme = LocalColorScheme
                // Background comes before padding in the chain, so the colour also fills the 6 dp
                // vertical padding.
                val modifier = fill.background((composer.consume(colorScheme) as ColorScheme).errorContainer, RectangleShape)
                    .padding(vertical = Dp(6f))
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                // The key hash and local map are read before the node is started and applied to it
                // afterwards.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = b1.a_2.c(modifier, composer)
                val nodeFactory = z1.i_2.b
                // Start the layout node: create it while inserting, otherwise reuse the existing one.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                p0.e_2.S(z1.i_2.e, measurePolicy, composer)
                p0.e_2.S(z1.i_2.d, localMap, composer)
                val setCompositeKeyHash = z1.i_2.f
                // On recomposition with an unchanged remembered hash, the hash is not applied
                // again.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    v4.a_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                p0.e_2.S(z1.i_2.c, materialized, composer)
                val message = stringResource(R.string.offline_message, composer)
                val textStyle = (composer.consume(LocalTypography) as Typography).bodySmall
                // The text colour comes from onErrorContainer, the colour paired with the
                // errorContainer background.
                Text(
                    message, null, (composer.consume(colorScheme) as ColorScheme).onErrorContainer.value.toLong(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composer, 0, 0, 65530,
                )
                // Closes the node opened by startReusableNode, which makes the text above its
                // child.
                composer.endNode()
            }

            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // This is the usual Compose skip check: the mask must have bit 4 set and bit 0
                // clear, and only then may skipToGroupEnd() stand in for re-emitting the label.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        stringResource(R.string.update_download, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070,
                    )
                }
            }

            else -> {
                // Every kind other than 0 and 1 lands here and draws the later label.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // This is the same test as in kind 1: changed 16 gives 16 and 0x11 = 16 and may
                // skip, while 17 gives 17 and always redraws the label.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        stringResource(R.string.update_later, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070,
                    )
                }
            }
        }
        return Unit
    }

    /**
     * These instances hold nothing but kind, so one instance per kind serves every caller.
     */
    companion object {
        @JvmField
        val offlineContent = UpdateDialogContent(0)

        @JvmField
        val downloadButton = UpdateDialogContent(1)

        @JvmField
        val laterButton = UpdateDialogContent(2)
    }
}
