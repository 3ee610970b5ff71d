// Passes the minified names of package oa on to the real kotlinx.coroutines builders (BuildersKt.launch, CoroutineScopeKt.CoroutineScope) and Job.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package oa

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import app.compose.fn

typealias f1_2 = Job

object e0_2 {
    /** scope.launch(context, block) (launch$default: the start argument keeps its default). */
    @JvmStatic
    fun v(scope: CoroutineScope, context: CoroutineContext?, block: Any, default: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block.fn<suspend CoroutineScope.() -> Unit>())

    /** CoroutineScope(context) */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
