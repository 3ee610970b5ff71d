// Passes the minified member names used on real library types on to their real members: material3 ColorScheme/Typography/Shapes fields, BoxScope.align, Modifier.then, maps-compose CameraPositionState, ActivityResultLauncher.launch, LazyListScope.items, MutableFloatState, SnackbarHostState.showSnackbar, MutableStateFlow.compareAndSet.
@file:Suppress("UNCHECKED_CAST")

package p0

import app.compose.bridged
import app.compose.fn

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// ColorScheme colours in constructor order (a = primary … z = onErrorContainer), as the raw Color value.
val ColorScheme.a: Long get() = primary.value.toLong()
val ColorScheme.b: Long get() = onPrimary.value.toLong()
val ColorScheme.p_3: Long get() = surface.value.toLong()
val ColorScheme.q: Long get() = onSurface.value.toLong()
val ColorScheme.r: Long get() = surfaceVariant.value.toLong()
val ColorScheme.s: Long get() = onSurfaceVariant.value.toLong()
val ColorScheme.y: Long get() = errorContainer.value.toLong()
val ColorScheme.z: Long get() = onErrorContainer.value.toLong()

// Typography styles in constructor order (g = titleLarge, k = bodyMedium, l = bodySmall).
val Typography.g: TextStyle get() = titleLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall

// Shapes in constructor order (c = medium).
val Shapes.c: CornerBasedShape get() = medium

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

typealias a1_2 = MutableFloatState

/** MutableFloatState.floatValue */
fun MutableFloatState.g(): Float = floatValue

/** MutableFloatState.floatValue = value */
fun MutableFloatState.h(value: Float) {
    floatValue = value
}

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
