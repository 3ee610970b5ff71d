// Passes the minified member names used on real library types on to their real members: BoxScope.align, Modifier.then, maps-compose CameraPositionState, ActivityResultLauncher.launch, LazyListScope.items, SnackbarHostState.showSnackbar, MutableStateFlow.compareAndSet.
@file:Suppress("UNCHECKED_CAST")

package p0

import app.compose.bridged
import app.compose.fn

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** BoxScope: modifier.align(alignment) */
fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** Modifier.then(other) */
fun Modifier.d(other: Modifier): Modifier = then(other)

/** CameraPositionState.position = position */
fun CameraPositionState.f(position: CameraPosition) {
    this.position = position
}

/** CameraPositionState.Saver */
val CameraPositionState.Companion.h get() = Saver

/** ActivityResultLauncher.launch(input) */
fun ActivityResultLauncher<Any?>.a(input: Any?) = launch(input)

/** LazyListScope.items(count, key, contentType, itemContent) */
fun LazyListScope.v(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) =
    items(count, key.fn<((Int) -> Any)?>(), contentType.fn<(Int) -> Any?>(), itemContent.fn<@Composable LazyItemScope.(Int) -> Unit>())

/** LazyListScope.items(count, itemContent = itemContent) */
fun LazyListScope.w(count: Int, itemContent: Any) =
    items(count, itemContent = itemContent.fn<@Composable LazyItemScope.(Int) -> Unit>())

/** showSnackbar(message) with the continuation of a hand-written state machine: COROUTINE_SUSPENDED or the SnackbarResult. */
fun SnackbarHostState.b(message: String, continuation: Continuation<*>): Any? =
    (suspend { showSnackbar(message) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** MutableStateFlow.compareAndSet(expect, update), the step of MutableStateFlow.update { }. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.i(expect: T, update: T): Boolean = compareAndSet(expect, update)

/** The same two members on the map stand-in's camera (b9.k_2 points at stubs.maps.CameraPositionState). */
fun stubs.maps.CameraPositionState.f(position: CameraPosition) {
    this.position = position
}

val stubs.maps.CameraPositionState.Companion.h get() = Saver
