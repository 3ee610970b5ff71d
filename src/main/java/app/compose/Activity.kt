// Activity result calls for code in compiled form, which hands over its composer.
@file:JvmName("Activity")
@file:Suppress("UNCHECKED_CAST")

package app.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer

/** rememberLauncherForActivityResult(contract, onResult) */
fun rememberLauncherForActivityResult(
    contract: ActivityResultContract<*, *>, onResult: Function1<*, *>, composer: Composer,
): ActivityResultLauncher<Any?> = composer.bridged {
    rememberLauncherForActivityResult(contract as ActivityResultContract<Any?, Any?>, onResult.fn<(Any?) -> Unit>())
}
