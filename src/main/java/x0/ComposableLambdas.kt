// Passes the minified names of package x0 on to the real androidx.compose.runtime.internal.ComposableLambdaKt (composableLambda, composableLambdaInstance) and ComposableLambda.
package x0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object f_2 {
    /** rememberComposableLambda(key, tracked = true, block) in the caller's composer. */
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}

/**
 * composableLambdaInstance(key, tracked, block): the singleton composable lambdas of ComposableSingletons. A block
 * that is itself a composable lambda (a Kotlin `@Composable` val) is used as it is: wrapped, its arity would be
 * checked as 2 whatever its form.
 */
class a_2(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block))
