// Passes the minified names of package q9 on to the real libraries: kotlin.Unit (a0_2.a), kotlin.Pair (j_2), kotlin.Result (n_2.z = throwOnFailure), LazyColumn (c_2.d) and rememberSaveable (c_2.t).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package q9

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.compose.fn

/** Unit.INSTANCE */
object a0_2 {
    @JvmField val a: Unit = Unit
}

typealias j_2<A, B> = Pair<A, B>

object n_2 {
    /** Result.throwOnFailure: rethrows the exception a failed resume value carries. */
    @JvmStatic
    fun z(result: Any?) {
        if (result is Result<*>) result.getOrThrow() else Result<Any?>(result).getOrThrow()
    }
}

object c_2 {
    /** LazyColumn(modifier, contentPadding, content); the other parameters keep their defaults. */
    @JvmStatic
    fun d(
        modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, p3: Any?, p4: Any?, p5: Any?, p6: Boolean,
        content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) {
        val body: @Composable () -> Unit = {
            if (contentPadding == null) LazyColumn(modifier ?: Modifier, content = content.fn<LazyListScope.() -> Unit>())
            else LazyColumn(modifier ?: Modifier, contentPadding = contentPadding, content = content.fn<LazyListScope.() -> Unit>())
        }
        (body.fn<(Composer, Int) -> Unit>())(composer, 1)
    }

    /** rememberSaveable(inputs, saver, key, init) */
    @JvmStatic
    fun t(
        inputs: Array<Any>, saver: Saver<*, *>, key: String?, init: Function0<*>, composer: Composer, changed: Int, default: Int,
    ): Any? {
        var value: Any? = null
        val body: @Composable () -> Unit = {
            value = rememberSaveable<Any>(*inputs, saver = saver as Saver<Any, out Any>, key = key, init = init.fn<() -> Any>())
        }
        (body.fn<(Composer, Int) -> Unit>())(composer, 1)
        return value
    }
}
