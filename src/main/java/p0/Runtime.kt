// Passes the minified compose-runtime names of package p0 on to the real library (androidx.compose.runtime: Composer, MutableState, State, CompositionLocal(Map), SnapshotStateKt, EffectsKt, Updater, RecomposeScopeImplKt).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package p0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.EmptyCoroutineContext

typealias q_2 = Composer
typealias x0_2 = MutableState<Any?>
typealias h2_2 = State<Any?>
typealias h1_2 = CompositionLocalMap
typealias i2_2 = CompositionLocal<*>

/** The object rememberCoroutineScope() remembers: it cancels its scope when it leaves the composition. */
typealias y_2 = RememberObserver

fun y_2(scope: CoroutineScope): y_2 = CompositionScopedCoroutineScopeCanceller(scope)

val y_2.a: CoroutineScope get() = (this as CompositionScopedCoroutineScopeCanceller).coroutineScope

/** Composer.Empty, the value rememberedValue() returns for an empty slot. */
object m_2 {
    @JvmField val a: Any = Composer.Empty
}

/** structuralEqualityPolicy(), the default policy of mutableStateOf. */
object r0_2 {
    @JvmField val f: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object e_2 {
    /** Updater.set: writes value into the node being emitted when it is new or changed. */
    @JvmStatic
    fun S(setter: Function2<*, *, Unit>, value: Any?, composer: Composer) {
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)
    }

    /** updateChangedFlags(flags) */
    @JvmStatic
    fun X(flags: Int): Int = updateChangedFlags(flags)

    /** mutableStateOf(value, policy) */
    @JvmStatic
    fun L(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)

    /** The scope rememberCoroutineScope() builds: createCompositionCoroutineScope(EmptyCoroutineContext, composer). */
    @JvmStatic
    fun y(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    /** StateFlow.collectAsState() */
    @JvmStatic
    fun v(flow: StateFlow<*>, composer: Composer): State<Any?> {
        var state: State<Any?>? = null
        val content: @Composable () -> Unit = { state = (flow as StateFlow<Any?>).collectAsState() }
        (content.fn<(Composer, Int) -> Unit>())(composer, 1)
        return state!!
    }

    /** LaunchedEffect(key1, block) */
    @JvmStatic
    fun e(block: Any, key: Any?, composer: Composer) {
        val content: @Composable () -> Unit = {
            LaunchedEffect(key, block.fn<suspend CoroutineScope.() -> Unit>())
        }
        (content.fn<(Composer, Int) -> Unit>())(composer, 1)
    }
}
