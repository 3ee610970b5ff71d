// Compose UI calls for code in compiled form, which hands over its composer.
@file:JvmName("ComposeUi")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** stringResource(id) */
fun stringResource(id: Int, composer: Composer): String = composer.bridged { stringResource(id) }
