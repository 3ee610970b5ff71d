// Compose runtime calls for code in compiled form, which hands over its composer.
@file:JvmName("ComposeRuntime")
@file:Suppress("UNCHECKED_CAST")

package app.compose

import androidx.compose.runtime.Composable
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
fun collectAsState(flow: StateFlow<*>, composer: Composer): State<Any?> {
    var state: State<Any?>? = null
    val content: @Composable () -> Unit = { state = (flow as StateFlow<Any?>).collectAsState() }
    (content.fn<(Composer, Int) -> Unit>())(composer, 1)
    return state!!
}

/** LaunchedEffect(key1, block) */
fun LaunchedEffect(key: Any?, block: Any, composer: Composer) {
    val content: @Composable () -> Unit = {
        LaunchedEffect(key, block.fn<suspend CoroutineScope.() -> Unit>())
    }
    (content.fn<(Composer, Int) -> Unit>())(composer, 1)
}

/** rememberSaveable(inputs, saver, key, init) */
fun rememberSaveable(
    inputs: Array<Any>, saver: Saver<*, *>, key: String?, init: Function0<*>, composer: Composer, changed: Int, default: Int,
): Any? {
    var value: Any? = null
    val body: @Composable () -> Unit = {
        value = rememberSaveable<Any>(*inputs, saver = saver as Saver<Any, out Any>, key = key, init = init.fn<() -> Any>())
    }
    (body.fn<(Composer, Int) -> Unit>())(composer, 1)
    return value
}

/**
 * composableLambdaInstance(key, tracked, block): the singleton composable lambdas of ComposableSingletons. A block
 * that is itself a composable lambda (a Kotlin `@Composable` val) is used as it is: wrapped, its arity would be
 * checked as 2 whatever its form.
 */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    block as? ComposableLambda ?: androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
