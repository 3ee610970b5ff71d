// What the calls from code in compiled form share: running composable content in the composer that the
// caller hands over (Kotlin cannot pass a composer to a @Composable itself), and an unchecked cast that skips
// Kotlin's arity check on function types.
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Unchecked cast that skips the function-arity check (a ComposableLambda is every FunctionN at once). */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.fn(): T = this as T

/** Runs a @Composable body in the composer of a caller in compiled form, and returns what it computed. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.bridged(body: @Composable () -> T): T {
    var result: Any? = null
    val content: @Composable () -> Unit = { result = body() }
    content.fn<(Composer, Int) -> Unit>()(this, 1)
    return result as T
}
