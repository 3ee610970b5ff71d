// Library-copy branches of file MapUtils.kt (facade MapUtilsKt), moved unchanged out of the build; the app functions stay in the file itself.
package app.map.util

import app.coroutine.m_2
import app.core.a1_2
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import b.j0
import b.k0_2
import b.l0_2
import app.background.n_2
import app.startup.w_2
import app.startup.x_2
import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.model.CameraPosition
import g2.h
import g2.j_2
import g2.o_2
import g2.u_2
import h1.d_2
import i1.p0_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import ma.b_2
import p0.h2_2
import p0.z_2
import q9.a0_2
import r9.d0_2
import x1.r_2
import x1.v0_2
import z1.f_2
import z1.l_2
import z1.z0_2

/**
 * Read by cameraUpdateFor and cameraUpdateForZoom. Both fail the j0.k check with
 * "CameraUpdateFactory is not initialized" unless this is assigned first.
 */
@JvmField
var cameraUpdateFactory: f8.a_2? = null

/**
 * Must be assigned before bitmapDescriptorOf is called; that function reads it on every call and
 * never assigns it.
 */
@JvmField
var bitmapDescriptorFactory: zzi? = null

/**
 * Filled by closeIcon on its first call and returned unchanged afterwards; setting it back to null
 * makes the next call rebuild the icon.
 */
@JvmField
var cachedCloseIcon: e_2? = null

@JvmField
var cachedExtraIcon: e_2? = null

@JvmField
var cachedSpareIcon: e_2? = null

@JvmField
var cachedOtherIcon: e_2? = null

/**
 * Returns null when no system content provider answers the emoji-font action, or when the chosen
 * package's signatures cannot be read. Otherwise the provider's authority and package, the fixed
 * query string and one list of signature byte arrays go into i3.c_2, which is wrapped as
 * x_2(w_2(context, …)).
 */
fun findEmojiFontProvider(context: Context): x_2? {
    // The signature helper depends on platform level: from API 28 up it comes from b4.c_2, below
    // that from a0.e_2, and both get the same argument.
    val hashedSignature: a0.e_2 = if (Build.VERSION.SDK_INT >= 28) b4.c_2(7) else a0.e_2(7)
    val packageManager = context.packageManager
    v7.a_2.p(packageManager, "Package manager required to locate emoji font provider")
    // Only a provider shipped as a system app is accepted.
    val providerInfo = packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
        .firstOrNull { it.providerInfo?.applicationInfo?.let { info -> (info.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM } == true }?.providerInfo

    val providerInfoPublic = providerInfo?.run {
        try {
            i3.c_2(
                authority,
                packageName,
                "emojicompat-emoji-font",
                Collections.singletonList(hashedSignature.i(packageManager, packageName).map { it.toByteArray() })
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that vanishes between the provider query and the signature lookup is
            // logged here and turns the result into null instead of propagating.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    }

    return providerInfoPublic?.let { x_2(w_2(context, it)) }
}

/**
 * Copies in 8192-byte chunks until read returns a negative count; a zero-length read writes
 * nothing and loops again. Neither stream is closed here, so the caller keeps ownership of both.
 */
@Throws(IOException::class)
fun InputStream.copyStream(outputStream: ByteArrayOutputStream) {
    val buffer = ByteArray(8192)
    var bytesRead = read(buffer)
    while (bytesRead >= 0) {
        outputStream.write(buffer, 0, bytesRead)
        bytesRead = read(buffer)
    }
}

@Throws(IOException::class)
fun InputStream.readAllBytes(): ByteArray {
    // available() only sizes the first buffer: with 100 bytes available it starts at 8192, with
    // 20000 at 20000, and it grows as needed either way.
    return ByteArrayOutputStream(maxOf(8192, available()))
        .apply { this@readAllBytes.copyStream(this) }
        .toByteArray()
}

/**
 * Does nothing when focusState's a.q_3 flag is false. Otherwise the target is found through f_2.j
 * with key a0.k_2.t, falling back to a0.l_2(focusState). Its C method then receives the node's
 * coordinates together with an m_2 built from rect, which may be null.
 */
suspend fun dispatchNodeAction(focusState: l_2, rect: d_2?) {
    if (!(focusState as n_2).a.q_3) {
        return
    }
    val layoutCoordinates: z0_2 = f_2.s(focusState)
    // The flag is read a second time here; if it is false at this point, parent is null and
    // nothing is called.
    val parent = if (!(focusState as n_2).a.q_3) {
        null
    } else {
        (f_2.j(focusState, a0.k_2.t) as a0.a_2?)
            ?: a0.l_2(focusState)
    }
    parent?.C(layoutCoordinates, m_2(0, rect, layoutCoordinates))
}

/**
 * Takes the four values from v0_2.e(this), pairs (a, b) into one corner and (c, d) into the other,
 * and maps each pair through f. It then builds a d_2 from the mapped components as first x, first
 * y, second x, second y.
 */
fun r_2.boundsInWindow(): d_2 {
    val a2Coord = v0_2.e(this)
    val min = f(v7.a_2.f(a2Coord.a, a2Coord.b))
    val max = f(v7.a_2.f(a2Coord.c, a2Coord.d))
    return d_2(h1.c_2.e(min), h1.c_2.f(min), h1.c_2.e(max), h1.c_2.f(max))
}

/**
 * Passes each visible, scrollable node with non-empty rounded bounds to block, at the depth of its
 * nearest reported ancestor plus one. A reported node's subtree is handled by a recursive call.
 * Children of unreported nodes that have area are searched at the same depth.
 */
fun collectSemanticsNodes(section: o_2, depth: Int, block: f2.i_2) {
    // Sixteen slots are allocated up front for the pending nodes.
    val stack = r0.d_2(arrayOfNulls<o_2>(16))
    var unmergedChildren = section.g(false, false)

    outer@ while (true) {
        stack.c(stack.c, unmergedChildren)
        while (stack.l()) {
            // The element taken is the one at index stack.c - 1, the last position.
            val node = stack.n(stack.c - 1) as o_2
            val isVisible = a1_2.x(node)
            val config: j_2 = node.d
            val props = config.a

            // Invisible nodes, and nodes whose properties contain g2.r_2.i, are dropped together
            // with their whole subtree.
            if (isVisible && !props.containsKey(g2.r_2.i)) {
                val coordinator: z0_2? = node.c()
                // A node that passes the checks must have a coordinator; without one, d0_2.F
                // receives the message and the walk stops with NullPointerException.
                if (coordinator == null) {
                    d0_2.F("Expected semantics node to have a coordinator.")
                    throw NullPointerException()
                }
                val bounds = v0_2.e(coordinator)
                // Rounding happens before the emptiness check. Bounds from 10.2 to 10.4 round to
                // 10 and 10, so the node and its subtree are skipped.
                val left = Math.round(bounds.a)
                val top = Math.round(bounds.b)
                val right = Math.round(bounds.c)
                val bottom = Math.round(bounds.d)
                val boundsInt = u2.i_2(left, top, right, bottom)

                if (left < right && top < bottom) {
                    // A node counts as scrollable only if it has the action stored under g2.i_2.e
                    // and a range under g2.r_2.p whose b lambda returns more than zero. A range
                    // returning 0 is treated like no range.
                    val scrollKey: u_2 = g2.i_2.e
                    val scrollBy = config.a.get(scrollKey) as ((Any?, Any?) -> Any?)?
                    val axisRange = props.get(g2.r_2.p) as h?

                    if (scrollBy != null && axisRange != null &&
                        ((axisRange.b as () -> Any?).invoke() as Number).toFloat() > 0.0f
                    ) {
                        val childDepth = depth + 1
                        block.invoke(f2.k_2(node, childDepth, boundsInt, coordinator))
                        // The recursion covers the reported node's children, so the inner loop
                        // goes on with the remaining entries instead of adding them here.
                        collectSemanticsNodes(node, childDepth, block)
                        continue
                    }
                    // Not scrollable: restart with this node's children.
                    unmergedChildren = node.g(false, false)
                    continue@outer
                }
            }
        }
        // Reached only once stack.l() turns false.
        return
    }
}

/**
 * Only the server client id is set. Nonce, linked service id and deposition scopes are stored as
 * explicit nulls, and the three flags as false, so authorized-account filtering, verified phone
 * number and auto-select are all off.
 */
fun buildGoogleIdRequestBundle(serverClientId: String): Bundle {
    return Bundle().apply {
        putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId)
        putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", null)
        putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", false)
        putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null)
        putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null)
        putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false)
        putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", false)
    }
}

// Durations are packed as value shl 1; a set low bit marks a millisecond value.
fun toDuration(value: Long, unit: ma.c_2): Long {
    // The source unit is fixed to nanoseconds. The range test runs in the caller's unit, using the
    // bound below converted from nanoseconds into that unit.
    val sourceUnit = ma.c_2.NANOSECONDS
    val targetTime: TimeUnit = unit.a
    val sourceTime: TimeUnit = sourceUnit.a
    val maxInUnit = targetTime.convert(4611686018426999999L, sourceTime)
    if (-maxInUnit <= value && value <= maxInUnit) {
        // Worked value: 2 SECONDS gives 2,000,000,000 ns, packed as 4,000,000,000 with the low bit
        // clear.
        val nanos = sourceTime.convert(value, targetTime) shl 1
        ma.a_2.d
        b_2.a
        return nanos
    }
    val millisUnit = ma.c_2.MILLISECONDS
    // Out of range, TimeUnit.convert (which saturates at Long bounds) turns the value into
    // milliseconds. The result is passed through i_2.u with the ± bounds shown and then tagged by
    // packMillis.
    return packMillis(i_2.u(millisUnit.a.convert(value, targetTime), -4611686018427387903L, 4611686018427387903L))
}

/**
 * Keeps one back callback per call site. The scope holder, the callback object and three lambdas
 * are each built only when composer.G() returns the sentinel p0.m_2.a or the tracked inputs
 * changed, and each new object goes to composer.a0. A dispatcher owner is then looked up, and the
 * callback is registered with the dispatcher and lifecycle owner.
 */
fun BackGestureHandler(enabled: Boolean, onBack: (Any?, Any?) -> Any?, composer: q_2, changed: Int) {
    composer.S(-642000585)
    // The change mask is 4 or 2 for enabled and 32 or 16 for onBack, ORed with changed and masked
    // by 0x13. With nothing reported, 2 | 16 gives 18, and the body is skipped when composer.x()
    // is true. A changed enabled gives 4 | 16 = 20, masked to 16, so the body runs.
    if ((((if (composer.g(enabled)) 4 else 2) or changed or (if (composer.f(onBack)) 32 else 16)) and 0x13) == 18 && composer.x()) {
        composer.L()
    } else {
        val currentOnBack: h2_2 = p0.e_2.O(onBack, composer)
        // Each composer.R call in this branch is matched by a composer.p(false) in nested order,
        // nine of each; an edit that adds or removes one must keep them balanced.
        composer.R(-723524056)
        composer.R(-3687241)
        var scopeHolder = composer.G()
        val empty = p0.m_2.a
        if (scopeHolder === empty) {
            val newScope: ta.c_2 = p0.e_2.y(composer)
            val holder = y_2(newScope)
            composer.a0(holder)
            scopeHolder = holder
        }
        composer.p(false)
        val scope = (scopeHolder as y_2).a
        composer.p(false)
        composer.R(-1071578902)
        var callbackHolder = composer.G()
        // The callback starts with the enabled value of its first composition; later values of
        // enabled reach it only through the effect built further down.
        if (callbackHolder === empty) {
            val latest = currentOnBack.value as (Any?, Any?) -> Any?
            val newCallback = c.k_2(enabled)
            callbackHolder = newCallback
            newCallback.d = scope
            newCallback.e = latest
            composer.a0(callbackHolder)
        }
        val backCallback = callbackHolder as c.k_2
        composer.p(false)
        val latestOnBack = currentOnBack.value as (Any?, Any?) -> Any?
        composer.R(-1071578713)
        val callbackChanged = composer.f(latestOnBack) or composer.f(scope)
        val stored = composer.G()
        // When onBack or the scope changes, the existing callback object is updated in place
        // rather than replaced, so a registration already made keeps the same object.
        if (callbackChanged || stored === empty) {
            backCallback.e = currentOnBack.value as (Any?, Any?) -> Any?
            backCallback.d = scope
            composer.a0(a0_2.a)
        }
        composer.p(false)
        val enabledKey: Boolean = enabled
        composer.R(-1071578541)
        val enabledChanged = composer.f(backCallback) or composer.g(enabled)
        var enableEffect = composer.G()
        // The enable effect is rebuilt when the callback or enabled changes, and it is passed with
        // enabled as its key to p0.e_2.e.
        if (enabledChanged || enableEffect === empty) {
            enableEffect = c.l_2(backCallback, enabled, null)
            composer.a0(enableEffect)
        }
        val onEnabledChange = enableEffect as (Any?, Any?) -> Any?
        composer.p(false)
        p0.e_2.e(onEnabledChange, enabledKey, composer)
        val ownerLocal: z_2 = c.g_2.a
        composer.R(-2068013981)
        // Lookup order is the composition local c.g_2.a, then the ka.k_2 chain starting from the
        // current View, then the Context chain below.
        var dispatcherOwner = composer.k(ownerLocal) as k0_2?
        composer.R(1680121597)
        if (dispatcherOwner == null) {
            val view = composer.k(AndroidCompositionLocals_androidKt.f) as View
            dispatcherOwner = ka.k_2.I(ka.k_2.K(ka.k_2.J(l0_2.c, view), l0_2.d)) as k0_2?
        }
        composer.p(false)
        if (dispatcherOwner == null) {
            // Walk the context wrappers looking for a dispatcher owner.
            var found: Context? = null
            var current = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            // Only ContextWrapper levels are inspected. A plain Context at the bottom ends the
            // walk and leaves found null.
            while (current is ContextWrapper) {
                if (current is k0_2) {
                    found = current
                    break
                }
                current = current.baseContext
            }
            dispatcherOwner = found as k0_2?
        }
        composer.p(false)
        if (dispatcherOwner == null) {
            throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
        }
        val onBackPressedDispatcher: j0 = dispatcherOwner.onBackPressedDispatcher
        val lifecycleOwner = composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.u_2
        composer.R(-1071578150)
        // A change in the dispatcher, the lifecycle owner or the callback triggers a new
        // registration.
        val dispatcherChanged = composer.f(onBackPressedDispatcher) or composer.f(lifecycleOwner) or composer.f(backCallback)
        var registration = composer.G()
        if (dispatcherChanged || registration === empty) {
            registration = c.m_2(onBackPressedDispatcher, lifecycleOwner, backCallback, 0)
            composer.a0(registration)
        }
        val onRegister = registration as (Any?) -> Any?
        composer.p(false)
        p0.e_2.d(lifecycleOwner, onBackPressedDispatcher, onRegister, composer)
    }
    // Runs after both the skipped and the full path, so whenever composer.r() is non-null, c.n_2
    // receives the original enabled, onBack and changed arguments.
    val scopeUpdate = composer.r()
    if (scopeUpdate != null) {
        scopeUpdate.d = c.n_2(enabled, onBack, changed)
    }
}

/**
 * Start goes into the upper 32 bits and end into the lower 32: start 2 and end 5 give
 * 0x0000000200000005, which is 8589934597. A start greater than end is accepted; only negative
 * values throw.
 */
fun packTextRange(start: Int, end: Int): Long {
    if (start < 0) {
        val message = "start cannot be negative. [start: " + start + ", end: " + end + "]"
        throw IllegalArgumentException(message.toString())
    }
    if (end < 0) {
        val message = "end cannot be negative. [start: " + start + ", end: " + end + "]"
        throw IllegalArgumentException(message.toString())
    }
    i2.h0_2.c
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}


/**
 * Parses an optionally signed ISO-8601 duration with an optional day part and hour, minute and
 * second parts after 'T', combining the packed parts through ma.a_2.e. Malformed input throws
 * IllegalArgumentException, including NumberFormatException from the number parsing.
 */
fun parseIsoDuration(value: String): Long {
    val length = value.length
    if (length == 0) {
        throw IllegalArgumentException("The string is empty")
    }
    ma.a_2.d
    val first = value[0]
    // A leading sign shifts parsing by one character: index is 1 for "-PT1S" and 0 for "PT1S".
    val index: Int = if (first != '+' && first != '-') 0 else 1
    val isNegative = index > 0 && la.j_2.G0(value, '-')
    if (length <= index) {
        throw IllegalArgumentException("No components")
    }
    if (value[index] != 'P') {
        throw IllegalArgumentException()
    }
    var position = index + 1
    // A bare "P" or "-P" has no components and is rejected here.
    if (position == length) {
        throw IllegalArgumentException()
    }
    var previousUnit: ma.c_2? = null
    var result = 0L
    var inTimePart = false
    while (position < length) {
        if (value[position] == 'T') {
            // A second 'T', or a 'T' at the very end as in "P1DT", throws. Otherwise the increment
            // moves past the 'T' before the loop continues.
            if (inTimePart || ++position == length) {
                throw IllegalArgumentException()
            }
            inTimePart = true
            continue
        }
        var end = position
        // The scan takes digits, '+', '-' and '.' in any order, so "1.2.3" becomes one component
        // and is rejected only by the later number parsing.
        while (end < value.length) {
            val ch = value[end]
            if (('0' > ch || ch >= ':') && !la.j_2.r0("+-.", ch)) {
                break
            }
            end++
        }
        val component = value.substring(position, end)
        if (component.length == 0) {
            throw IllegalArgumentException()
        }
        position = component.length + position
        // A number with no unit letter after it, as in "P5", throws here with the component in the
        // message.
        if (position < 0 || position >= value.length) {
            throw IllegalArgumentException("Missing unit for value " + component)
        }
        val unitChar = value[position]
        position++
        val unit: ma.c_2
        // Before 'T' only D is allowed, so weeks, months and years are rejected; after 'T' only H,
        // M and S are allowed.
        if (!inTimePart) {
            if (unitChar != 'D') {
                throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: " + unitChar)
            }
            unit = ma.c_2.DAYS
        } else if (unitChar != 'H') {
            if (unitChar != 'M') {
                if (unitChar != 'S') {
                    throw IllegalArgumentException("Invalid duration ISO time unit: " + unitChar)
                }
                unit = ma.c_2.SECONDS
            } else {
                unit = ma.c_2.MINUTES
            }
        } else {
            unit = ma.c_2.HOURS
        }
        // Equal units compare as 0 and fail, so a unit cannot repeat. Each unit must also rank
        // strictly below the previous one, as in "P1DT2H3M".
        if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
            throw IllegalArgumentException("Unexpected order of duration components")
        }
        val dotIndex = la.j_2.x0(component, '.', 0, 6)
        // Only seconds take a fraction, and only with at least one character before the dot. ".5"
        // falls through to parseLongClamped and fails there.
        if (unit == ma.c_2.SECONDS && dotIndex > 0) {
            val wholePart = component.substring(0, dotIndex)
            // For "PT1.5S" the whole part "1" is packed as 4,000,000,000. The fraction ".5" parses
            // to 0.5, is converted and packed separately, and the two are then combined.
            val withWhole = ma.a_2.e(result, toDuration(parseLongClamped(wholePart), unit))
            val fractionPart = component.substring(dotIndex)
            val fraction = java.lang.Double.parseDouble(fractionPart)
            val fractionNanos = i_2.w(fraction, unit, ma.c_2.NANOSECONDS)
            if (java.lang.Double.isNaN(fractionNanos)) {
                throw IllegalArgumentException("Duration value cannot be NaN.")
            }
            val roundedNanos = fa.a_2.L(fractionNanos)
            val fractionDuration: Long
            // In range, the rounded value is packed with the low bit clear. Otherwise the fraction
            // is recomputed in milliseconds and handed to millisToDuration.
            if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) {
                fractionDuration = roundedNanos shl 1
                ma.a_2.d
                b_2.a
            } else {
                fractionDuration = millisToDuration(fa.a_2.L(i_2.w(fraction, unit, ma.c_2.MILLISECONDS)))
            }
            result = ma.a_2.e(withWhole, fractionDuration)
        } else {
            result = ma.a_2.e(result, toDuration(parseLongClamped(component), unit))
        }
        previousUnit = unit
    }
    if (isNegative) {
        b_2.a
        // Negates the magnitude but keeps the unit bit. 4,000,000,000 becomes -4,000,000,000, and
        // the millisecond value 11 (5 ms) becomes -10 + 1 = -9, which still unpacks to -5 ms.
        return (-(result shr 1) shl 1) + (result.toInt() and 1)
    }
    return result
}

/**
 * Accepts 2 through 36 inclusive; 1 or 37 throws with the valid range in the message.
 */
fun checkRadix(radix: Int) {
    if (2 > radix || radix >= 37) {
        throw IllegalArgumentException(
            v4.a_2.o("radix ", radix, " was not in valid range ")
                .append(ia.g_2(2, 36, 1)).toString()
        )
    }
}

/**
 * Reads start from the upper and end from the lower 32 bits, the layout packTextRange writes, and
 * passes each through i_2.t with 0 and length. If both come back unchanged, the original packed
 * value is returned as is. Otherwise the pair is repacked, which throws if either value is
 * negative.
 */
fun coerceTextRange(length: Int, range: Long): Long {
    i2.h0_2.c
    val start = (range shr 32).toInt()
    val coercedStart = i_2.t(start, 0, length)
    val end = (0xffffffffL and range).toInt()
    val coercedEnd = i_2.t(end, 0, length)
    if (coercedStart == start && coercedEnd == end) {
        return range
    }
    return packTextRange(coercedStart, coercedEnd)
}

fun containsPoint(rect: d_2, x: Float, y: Float): Boolean {
    val left = rect.a
    // All four edges are inclusive: for a rect with a = 0, b = 0, c = 10 and d = 10, the point
    // (10, 10) is inside. A NaN coordinate fails the comparisons and gives false.
    if (x <= rect.c && left <= x) {
        val top = rect.b
        if (y <= rect.d && top <= y) {
            return true
        }
    }
    return false
}

fun createLooperListenerHolder(looper: Looper, listener: Any, listenerType: String): com.google.android.gms.common.api.internal.p_2 {
    com.google.android.gms.common.internal.j0.k(listener, "Listener must not be null")
    com.google.android.gms.common.internal.j0.k(looper, "Looper must not be null")
    com.google.android.gms.common.internal.j0.k(listenerType, "Listener type must not be null")
    return com.google.android.gms.common.api.internal.p_2(looper, listener, listenerType)
}

/**
 * Only listener and executor pass through j0.k here; listenerType goes straight to the
 * constructor.
 */
fun createExecutorListenerHolder(listener: Any, listenerType: String, executor: Executor): com.google.android.gms.common.api.internal.p_2 {
    com.google.android.gms.common.internal.j0.k(listener, "Listener must not be null")
    com.google.android.gms.common.internal.j0.k(executor, "Executor must not be null")
    return com.google.android.gms.common.api.internal.p_2(listener, listenerType, executor)
}

fun createListenerKey(listener: Any, listenerType: String): com.google.android.gms.common.api.internal.n_2 {
    com.google.android.gms.common.internal.j0.k(listener, "Listener must not be null")
    // The type goes through j0.g with a "must not be empty" message instead of the null check used
    // for the listener.
    com.google.android.gms.common.internal.j0.g(listenerType, "Listener type must not be empty")
    return com.google.android.gms.common.api.internal.n_2(listener, listenerType)
}

/**
 * Tags a millisecond count with the low bit: 5 ms becomes 5 shl 1 + 1 = 11.
 */
fun packMillis(millis: Long): Long {
    ma.a_2.d
    b_2.a
    return (millis shl 1) + 1L
}

fun millisToDuration(millis: Long): Long {
    // Small millisecond values are stored as nanoseconds: 3 ms gives 3,000,000 ns, packed as
    // 6,000,000. Larger ones keep millisecond form through packMillis, after i_2.u with the ±
    // bounds shown.
    if (-4611686018426L <= millis && millis < 4611686018427L) {
        ma.a_2.d
        b_2.a
        return millis * 1000000 shl 1
    }
    return packMillis(i_2.u(millis, -4611686018427387903L, 4611686018427387903L))
}

fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    // The second test lowercases the uppercased forms, which catches pairs whose uppercase forms
    // differ but whose lowercase forms agree.
    val firstUpper = Character.toUpperCase(first)
    val secondUpper = Character.toUpperCase(second)
    return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper)
}

/**
 * bitmapDescriptorFactory must be assigned first. A RemoteException from zzg is rethrown wrapped
 * in a5.c_2.
 */
fun bitmapDescriptorOf(bitmap: Bitmap): g8.b_2 {
    try {
        val factory = bitmapDescriptorFactory
        com.google.android.gms.common.internal.j0.k(factory, "IBitmapDescriptorFactory is not initialized")
        val wrapped: w7.a_2 = factory!!.zzg(bitmap)
        return g8.b_2(wrapped)
    } catch (e: RemoteException) {
        throw a5.c_2(e)
    }
}

/**
 * Builds the icon once and stores it in cachedCloseIcon; later calls return that same object.
 */
fun closeIcon(): e_2 {
    val cached = cachedCloseIcon
    if (cached != null) {
        return cached
    }
    val builder = o1.d_2("Filled.Close", false)
    o1.c0_2.a
    val fill = p0_2(i1.u_2.b)
    // The twelve points are symmetric around (12, 12) and trace two crossing diagonal bars.
    // path.b() follows them, and o1.d_2.a adds the path with its single fill.
    val path = o1.f_2(0)
    path.i(19.0f, 6.41f)
    path.g(17.59f, 5.0f)
    path.g(12.0f, 10.59f)
    path.g(6.41f, 5.0f)
    path.g(5.0f, 6.41f)
    path.g(10.59f, 12.0f)
    path.g(5.0f, 17.59f)
    path.g(6.41f, 19.0f)
    path.g(12.0f, 13.41f)
    path.g(17.59f, 19.0f)
    path.g(19.0f, 17.59f)
    path.g(13.41f, 12.0f)
    path.b()
    o1.d_2.a(builder, path.a, fill)
    val icon = builder.b()
    cachedCloseIcon = icon
    return icon
}

// True when every corner has equal x and y radii, all matching the first corner.
fun hasUniformCorners(rect: h1.e_2): Boolean {
    val topLeft = rect.e
    val bottomLeft = rect.h
    val bottomRight = rect.g
    val topRight = rect.f
    val radiusX = h1.a_2.b(topLeft)
    val firstCorner = rect.e
    return radiusX == h1.a_2.c(firstCorner) && h1.a_2.b(firstCorner) == h1.a_2.b(topRight) &&
        h1.a_2.b(firstCorner) == h1.a_2.c(topRight) &&
        h1.a_2.b(firstCorner) == h1.a_2.b(bottomRight) && h1.a_2.b(firstCorner) == h1.a_2.c(bottomRight) &&
        h1.a_2.b(firstCorner) == h1.a_2.b(bottomLeft) &&
        h1.a_2.b(firstCorner) == h1.a_2.c(bottomLeft)
}

fun isWhitespaceChar(ch: Char): Boolean {
    // Covers both Java whitespace and Unicode space characters, so the no-break space U+00A0,
    // which Character.isWhitespace rejects, counts here.
    return Character.isWhitespace(ch) || Character.isSpaceChar(ch)
}

/**
 * first must be as long as second or exactly one character longer. ("ace", "bd") gives "abcde",
 * ("ab", "ab") gives "aabb", and ("a", "abc") throws.
 */
fun interleave(first: String, second: String): String {
    val difference = first.length - second.length
    if (difference < 0 || difference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val length = first.length
    val capacity = second.length + length
    val builder = StringBuilder(capacity)
    for (i in 0 until first.length) {
        builder.append(first[i])
        if (second.length > i) {
            builder.append(second[i])
        }
    }
    return builder.toString()
}

/**
 * cameraUpdateFactory must be assigned first. The position is written into the parcel from zza()
 * and sent with code 7. The reply's binder is wrapped before the reply is recycled, and a
 * RemoteException is rethrown wrapped in a5.c_2.
 */
fun cameraUpdateFor(position: CameraPosition): j7.i_2 {
    com.google.android.gms.common.internal.j0.k(position, "cameraPosition must not be null")
    try {
        val factory: zza? = cameraUpdateFactory
        com.google.android.gms.common.internal.j0.k(factory, "CameraUpdateFactory is not initialized")
        val data: Parcel = factory!!.zza()
        zzc.zze(data, position)
        val reply: Parcel = factory.zzJ(7, data)
        val wrapped: w7.a_2 = w7.b_2.b(reply.readStrongBinder())
        reply.recycle()
        return j7.i_2(wrapped)
    } catch (e: RemoteException) {
        throw a5.c_2(e)
    }
}

/**
 * Same flow as cameraUpdateFor, but with code 9. The LatLng is written before the float zoom, and
 * this order must match what the receiving side reads from the parcel.
 */
fun cameraUpdateForZoom(latLng: LatLng, zoom: Float): j7.i_2 {
    try {
        val factory: zza? = cameraUpdateFactory
        com.google.android.gms.common.internal.j0.k(factory, "CameraUpdateFactory is not initialized")
        val data: Parcel = factory!!.zza()
        zzc.zze(data, latLng)
        data.writeFloat(zoom)
        val reply: Parcel = factory.zzJ(9, data)
        val wrapped: w7.a_2 = w7.b_2.b(reply.readStrongBinder())
        reply.recycle()
        return j7.i_2(wrapped)
    } catch (e: RemoteException) {
        throw a5.c_2(e)
    }
}

// Values with more than 16 digits saturate to Long.MIN_VALUE or Long.MAX_VALUE.
fun parseLongClamped(value: String): Long {
    val length = value.length
    val start: Int = if (length > 0 && la.j_2.r0("+-", value[0])) 1 else 0
    // Only strings longer than 16 characters after the sign are checked for saturation.
    // "12345678901234567" (17 digits) returns Long.MAX_VALUE even though it fits in a Long, and
    // "-" followed by the same digits returns Long.MIN_VALUE.
    if (length - start > 16) {
        val digits: ia.e_2 = ia.g_2(start, la.j_2.v0(value), 1)
        var allDigits = true
        if (!(digits is Collection<*>) || !(digits as Collection<*>).isEmpty()) {
            val iterator: ia.f_2 = digits.iterator()
            while (iterator.c) {
                val ch = value[iterator.nextInt()]
                if ('0' > ch || ch >= ':') {
                    allDigits = false
                    break
                }
            }
        }
        // A long string containing any non-digit skips saturation and reaches Long.parseLong,
        // which throws NumberFormatException for it.
        if (allDigits) {
            if (value[0] == '-') {
                return Long.MIN_VALUE
            }
            return Long.MAX_VALUE
        }
    }
    if (la.q_2.o0(value, "+", false)) {
        return java.lang.Long.parseLong(la.j_2.t0(1, value))
    }
    return java.lang.Long.parseLong(value)
}
