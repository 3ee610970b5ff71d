// Compose runtime calls for code in compiled form, which hands over its composer.
@file:JvmName("ComposeRuntime")
@file:Suppress("UNCHECKED_CAST")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** StateFlow.collectAsState() */
fun collectAsState(flow: StateFlow<*>, composer: Composer): State<Any?> =
    composer.bridged { (flow as StateFlow<Any?>).collectAsState() }

/** LaunchedEffect(key1, block) */
fun LaunchedEffect(key: Any?, block: Any, composer: Composer) =
    composer.bridged { LaunchedEffect(key, block.fn<suspend CoroutineScope.() -> Unit>()) }

/** rememberSaveable(inputs, saver, key, init) */
fun rememberSaveable(
    inputs: Array<Any>, saver: Saver<*, *>, key: String?, init: Function0<*>, composer: Composer, changed: Int, default: Int,
): Any? = composer.bridged {
    rememberSaveable<Any>(*inputs, saver = saver as Saver<Any, out Any>, key = key, init = init.fn<() -> Any>())
}

/**
 * composableLambdaInstance(key, tracked, block): the singleton composable lambdas of ComposableSingletons. A block
 * that is itself a composable lambda (a Kotlin `@Composable` val) is used as it is: wrapped, its arity would be
 * checked as 2 whatever its form.
 */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    block as? ComposableLambda ?: androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
