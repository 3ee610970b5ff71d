package app.map.util

import app.coroutine.m_2
import app.core.a1_2
import app.core.i2_2
import actions.IndexedAction
import android.content.Context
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
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.c0_2
import androidx.lifecycle.s0_2
import androidx.lifecycle.y0_2
import b.j0
import b.k0_2
import b.l0_2
import app.background.n_2
import app.startup.w_2
import app.startup.x_2
import app.map.f1_2
import app.map.g1_2
import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.ui.helpers.i_2
import g1.g_2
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
import l0.c4_2
import l0.f0_2
import l0.l1_2
import l0.q1_2
import l0.r4_2
import l0.u1_2
import ma.b_2
import o1.e_2
import oa.e0_2
import p0.h1_2
import p0.h2_2
import p0.q_2
import p0.r0_2
import p0.x0_2
import p0.y_2
import p0.z_2
import picker.CameraPositionFactory
import picker.PermissionResultHandler
import picker.PickerComposables
import picker.PlaceSearchTask
import picker.SearchCardContent
import picker.SearchResultsContent
import picker.ZoomAction
import q9.a0_2
import r9.d0_2
import r9.t_2
import screen.CloseEffect
import screen.MyLocationAction
import screen.RecomposeAction
import screen.ScreenContent
import screen.ScreenUiState
import screen.ScreenViewModel
import screen.SnackbarHostContent
import screen.StateAction
import screen.TopBarContent
import state.SaveableFactory
import w.s_2
import x1.h0_2
import x1.r_2
import x1.v0_2
import z1.f_2
import z1.l_2
import z1.z0_2

const val stableFlags = 0
const val screenStableFlags = 0
const val pickerStableFlags = 0
const val iconStableFlags = 0

@JvmField
var cameraUpdateFactory: f8.a_2? = null

@JvmField
var bitmapDescriptorFactory: zzi? = null

@JvmField
var cachedCloseIcon: e_2? = null

@JvmField
var cachedExtraIcon: e_2? = null

@JvmField
var cachedSpareIcon: e_2? = null

@JvmField
var cachedOtherIcon: e_2? = null

/**
 * Looks for a system-installed app that answers the emoji font action and builds a font request
 * from its authority, package and signatures. Returns null when no such provider exists or its
 * package can no longer be found.
 */
fun findEmojiFontProvider(context: Context): x_2? {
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
            // A provider whose package disappears between the query and the signature lookup is
            // logged and treated as absent.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    }

    return providerInfoPublic?.let { x_2(w_2(context, it)) }
}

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
    // The initial capacity is at least 8192 and larger when available() reports more, so small
    // streams avoid regrowing the buffer.
    return ByteArrayOutputStream(maxOf(8192, available()))
        .apply { this@readAllBytes.copyStream(this) }
        .toByteArray()
}

suspend fun dispatchNodeAction(focusState: l_2, rect: d_2?) {
    if (!(focusState as n_2).a.q_3) {
        return
    }
    val layoutCoordinates: z0_2 = f_2.s(focusState)
    val parent = if (!(focusState as n_2).a.q_3) {
        null
    } else {
        (f_2.j(focusState, a0.k_2.t) as a0.a_2?)
            ?: a0.l_2(focusState)
    }
    parent?.C(layoutCoordinates, m_2(0, rect, layoutCoordinates))
}

fun r_2.boundsInWindow(): d_2 {
    val a2Coord = v0_2.e(this)
    val min = f(v7.a_2.f(a2Coord.a, a2Coord.b))
    val max = f(v7.a_2.f(a2Coord.c, a2Coord.d))
    return d_2(h1.c_2.e(min), h1.c_2.f(min), h1.c_2.e(max), h1.c_2.f(max))
}

/**
 * Walks the semantics tree depth-first using an explicit stack, reporting scrollable nodes through
 * block. Depth grows by one for each scrollable ancestor.
 */
fun collectSemanticsNodes(section: o_2, depth: Int, block: f2.i_2) {
    val stack = r0.d_2(arrayOfNulls<o_2>(16))
    var unmergedChildren = section.g(false, false)

    outer@ while (true) {
        stack.c(stack.c, unmergedChildren)
        while (stack.l()) {
            val node = stack.n(stack.c - 1) as o_2
            val isVisible = a1_2.x(node)
            val config: j_2 = node.d
            val props = config.a

            // Invisible nodes and nodes carrying g2.r_2.i are dropped together with their whole
            // subtree.
            if (isVisible && !props.containsKey(g2.r_2.i)) {
                val coordinator: z0_2? = node.c()
                if (coordinator == null) {
                    d0_2.F("Expected semantics node to have a coordinator.")
                    throw NullPointerException()
                }
                val bounds = v0_2.e(coordinator)
                val left = Math.round(bounds.a)
                val top = Math.round(bounds.b)
                val right = Math.round(bounds.c)
                val bottom = Math.round(bounds.d)
                val boundsInt = u2.i_2(left, top, right, bottom)

                // Bounds are rounded to whole pixels first. A node whose width or height rounds to
                // zero is skipped with its subtree; for example, left 10.2 and right 10.4 both
                // round to 10.
                if (left < right && top < bottom) {
                    val scrollKey: u_2 = g2.i_2.e
                    val scrollBy = config.a.get(scrollKey) as ((Any?, Any?) -> Any?)?
                    val axisRange = props.get(g2.r_2.p) as h?

                    if (scrollBy != null && axisRange != null &&
                        ((axisRange.b as () -> Any?).invoke() as Number).toFloat() > 0.0f
                    ) {
                        // Only a node with a scroll action and a positive axis range is reported.
                        // Its descendants are then visited by the recursive call at the next
                        // depth, not through this stack.
                        val childDepth = depth + 1
                        block.invoke(f2.k_2(node, childDepth, boundsInt, coordinator))
                        collectSemanticsNodes(node, childDepth, block)
                        continue
                    }
                    // Not scrollable: restart with this node's children.
                    unmergedChildren = node.g(false, false)
                    continue@outer
                }
            }
        }
        return
    }
}

/**
 * Offers every account rather than only previously authorized ones, with auto-select off. Nonce,
 * linked service and token deposition scopes are left unset.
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
    // value is expressed in unit. It is stored as nanoseconds when it fits within
    // ±4611686018426999999 ns converted to unit. For example, 2 SECONDS becomes 2_000_000_000 ns,
    // packed as 4_000_000_000 with the low bit clear.
    val sourceUnit = ma.c_2.NANOSECONDS
    val targetTime: TimeUnit = unit.a
    val sourceTime: TimeUnit = sourceUnit.a
    val maxInUnit = targetTime.convert(4611686018426999999L, sourceTime)
    if (-maxInUnit <= value && value <= maxInUnit) {
        val nanos = sourceTime.convert(value, targetTime) shl 1
        ma.a_2.d
        b_2.a
        return nanos
    }
    // Larger values fall back to milliseconds, clamped to ±4611686018427387903 so the shift in
    // packMillis cannot overflow, and carry the millisecond flag.
    val millisUnit = ma.c_2.MILLISECONDS
    return packMillis(i_2.u(millisUnit.a.convert(value, targetTime), -4611686018427387903L, 4611686018427387903L))
}

/**
 * Map picker: a full-screen map with a centred pin, a search card, and a column of location, map
 * type, zoom and confirm buttons. The confirm action hands the camera state to onLocationPicked.
 */
fun LocationPickerScreen(onBack: () -> Unit, onLocationPicked: (Any?, Any?) -> Unit, composer: q_2, changed: Int) {
    val policy = r0_2.f
    composer.S(-1173987698)
    // Bit 4 or 2 records whether onBack changed; bit 32 or 16 does the same for onLocationPicked.
    val dirty = changed or (if (composer.h(onBack)) 4 else 2) or (if (composer.h(onLocationPicked)) 32 else 16)
    // Both callbacks unchanged and bit 0 clear give 18 under mask 0x13. The body is then skipped
    // if the composer allows it.
    if ((dirty and 0x13) == 18 && composer.x()) {
        composer.L()
    } else {
        // Camera target used when no saved camera position is restored.
        val defaultLocation = LatLng(41.0082, 28.9784)
        val initialPosition = CameraPositionFactory(defaultLocation, 0)
        composer.Q(-1911106014)
        val saver: o5.o_2 = b9.k_2.h
        val cameraState = q9.c_2.t(arrayOf<Any>(), saver, null, SaveableFactory(initialPosition, 1), composer, 0, 0) as b9.k_2
        composer.p(false)
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        var scopeHolder = composer.G()
        val empty = p0.m_2.a
        // The coroutine scope is remembered once per composition slot, so jobs launched from it
        // survive recomposition.
        if (scopeHolder === empty) {
            val newScope: ta.c_2 = p0.e_2.y(composer)
            val holder = y_2(newScope)
            composer.a0(holder)
            scopeHolder = holder
        }
        val scope = (scopeHolder as y_2).a
        val focusManager = composer.k(i2_2.g) as g_2
        composer.Q(-420609490)
        var mapTypeHolder = composer.G()
        if (mapTypeHolder === empty) {
            mapTypeHolder = p0.e_2.L(f1_2.NORMAL, policy)
            composer.a0(mapTypeHolder)
        }
        val mapType = mapTypeHolder as x0_2<Any?>
        composer.p(false)
        val permissionContract = c0_2(4)
        composer.Q(-420603456)
        val launcherChanged = composer.h(context) or composer.h(cameraState) or composer.h(scope)
        var resultHandler = composer.G()
        // The permission handler captures context, camera state and scope, so it is rebuilt
        // whenever any of them changes.
        if (launcherChanged || resultHandler === empty) {
            resultHandler = PermissionResultHandler(context, cameraState, scope, 0)
            composer.a0(resultHandler)
        }
        val onPermissionResult = resultHandler as (Any?) -> Any?
        composer.p(false)
        val permissionLauncher: c.h = x7.f_2.x(permissionContract, onPermissionResult, composer)
        composer.Q(-420598782)
        var queryHolder = composer.G()
        if (queryHolder === empty) {
            queryHolder = p0.e_2.L("", policy)
            composer.a0(queryHolder)
        }
        val query = queryHolder as x0_2<Any?>
        var resultsHolder = v4.a_2.g(composer, false, -420596929)
        if (resultsHolder === empty) {
            resultsHolder = p0.e_2.L(t_2.a, policy)
            composer.a0(resultsHolder)
        }
        val results = resultsHolder as x0_2<Any?>
        var showResultsHolder = v4.a_2.g(composer, false, -420594267)
        if (showResultsHolder === empty) {
            showResultsHolder = p0.e_2.L(false, policy)
            composer.a0(showResultsHolder)
        }
        val showResults = showResultsHolder as x0_2<Any?>
        var searchingHolder = v4.a_2.g(composer, false, -420592347)
        if (searchingHolder === empty) {
            searchingHolder = p0.e_2.L(false, policy)
            composer.a0(searchingHolder)
        }
        val isSearching = searchingHolder as x0_2<Any?>
        var jobHolder = v4.a_2.g(composer, false, -420590550)
        if (jobHolder === empty) {
            jobHolder = p0.e_2.L(null, policy)
            composer.a0(jobHolder)
        }
        val searchJob = jobHolder as x0_2<Any?>
        composer.p(false)

        // Root box filling the screen.
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.b
        val boxPolicy: h0_2 = w.n_2.e(b1.b_2.a, false)
        val boxHash = composer.P
        val boxLocals: h1_2 = composer.m()
        val boxModifier = b1.a_2.c(fillMaxSize, composer)
        val constructor = z1.i_2.b
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        val setMeasurePolicy = z1.i_2.e
        p0.e_2.S(setMeasurePolicy, boxPolicy, composer)
        val setLocalMap = z1.i_2.d
        p0.e_2.S(setLocalMap, boxLocals, composer)
        val setCompositeHash = z1.i_2.f
        if (composer.O || composer.G() != boxHash) {
            v4.a_2.r(boxHash, composer, boxHash, setCompositeHash)
        }
        val setModifier = z1.i_2.c
        p0.e_2.S(setModifier, boxModifier, composer)
        i_2.b(
            fillMaxSize, cameraState, null, b9.z0_2(false, null, mapType.value as f1_2, 447), g1_2(743), null, null, null,
            null, composer, 6, 0, 261978
        )
        val pinIcon: e_2 = r1.c_2.A()
        val pinTint = u1_2.n(composer).a
        val center = b1.b_2.e
        val boxScope = androidx.compose.foundation.layout.a_2.a
        val baseModifier = b1.l_2.a
        q1_2.b(pinIcon, null, androidx.compose.foundation.layout.c_2.f(boxScope.a(baseModifier, center), 48f), pinTint, composer, 48, 0)

        // Search column at the top.
        val topModifier = boxScope.a(baseModifier, b1.b_2.b).d(androidx.compose.foundation.layout.c_2.a)
        val spacing = 12f
        val paddedTop = androidx.compose.foundation.layout.b_2.i(topModifier, spacing, spacing)
        val columnPolicy: s_2 = w.q_2.a(w.j_2.c, b1.b_2.q, composer, 0)
        val columnHash = composer.P
        val columnLocals: h1_2 = composer.m()
        val columnModifier = b1.a_2.c(paddedTop, composer)
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        p0.e_2.S(setMeasurePolicy, columnPolicy, composer)
        p0.e_2.S(setLocalMap, columnLocals, composer)
        if (composer.O || composer.G() != columnHash) {
            v4.a_2.r(columnHash, composer, columnHash, setCompositeHash)
        }
        p0.e_2.S(setModifier, columnModifier, composer)
        val cardShape = c0.e_2.a(spacing)
        val smallSpacing = 4f
        val cardElevation: f0_2 = u1_2.m(62, smallSpacing)
        u1_2.c(
            null, cardShape, u1_2.l(u1_2.n(composer).p_3, composer), cardElevation,
            x0.f_2.b(
                499404412,
                SearchCardContent(focusManager, scope, context, query, searchJob, results, showResults, isSearching, onBack),
                composer
            ), composer, 196608, 17
        )
        androidx.compose.animation.a_2.b(
            showResults.value as Boolean, null, p.f0_2.c(null, 3), p.f0_2.d(null, 3),
            null, x0.f_2.b(2112967522, SearchResultsContent(focusManager, scope, cameraState, results, query, showResults, 1), composer),
            composer, 1600518
        )
        androidx.compose.animation.a_2.b(
            isSearching.value as Boolean, null, p.f0_2.c(null, 3), p.f0_2.d(null, 3),
            null, PickerComposables.loadingContent, composer, 1600518
        )
        composer.p(true)

        // Action buttons column at the bottom end.
        val buttonsModifier = androidx.compose.foundation.layout.b_2.h(boxScope.a(baseModifier, b1.b_2.m), 16f)
        val alignEnd = b1.b_2.s
        val buttonsPolicy: s_2 = w.q_2.a(w.j_2.g(8f), alignEnd, composer, 54)
        val buttonsHash = composer.P
        val buttonsLocals: h1_2 = composer.m()
        val buttonsNodeModifier = b1.a_2.c(buttonsModifier, composer)
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        p0.e_2.S(setMeasurePolicy, buttonsPolicy, composer)
        p0.e_2.S(setLocalMap, buttonsLocals, composer)
        if (composer.O || composer.G() != buttonsHash) {
            v4.a_2.r(buttonsHash, composer, buttonsHash, setCompositeHash)
        }
        p0.e_2.S(setModifier, buttonsNodeModifier, composer)
        composer.Q(-1048750534)
        // The location action is rebuilt when the permission launcher changes as well, since it
        // launches the permission request.
        val locateChanged = composer.h(context) or composer.h(cameraState) or composer.h(scope) or composer.h(permissionLauncher)
        var locateAction = composer.G()
        if (locateChanged || locateAction === empty) {
            locateAction = MyLocationAction(context, cameraState, scope, permissionLauncher)
            composer.a0(locateAction)
        }
        val onMyLocation = locateAction as () -> Unit
        composer.p(false)
        l1_2.b(onMyLocation, null, null, u1_2.n(composer).p_3, u1_2.n(composer).a, null, PickerComposables.myLocationContent, composer, 12582912)
        composer.Q(-1048724012)
        var mapTypeAction = composer.G()
        if (mapTypeAction === empty) {
            mapTypeAction = StateAction(mapType, 4)
            composer.a0(mapTypeAction)
        }
        val onMapType = mapTypeAction as () -> Unit
        composer.p(false)
        l1_2.b(onMapType, null, null, u1_2.n(composer).p_3, u1_2.n(composer).a, null, PickerComposables.mapTypeContent, composer, 12582918)
        composer.Q(-1048709921)
        val zoomInChanged = composer.h(scope) or composer.h(cameraState)
        var zoomInAction = composer.G()
        if (zoomInChanged || zoomInAction === empty) {
            zoomInAction = ZoomAction(scope, cameraState, 0)
            composer.a0(zoomInAction)
        }
        val onZoomIn = zoomInAction as () -> Unit
        composer.p(false)
        l1_2.b(onZoomIn, null, null, u1_2.n(composer).p_3, u1_2.n(composer).a, null, PickerComposables.zoomInContent, composer, 12582912)
        composer.Q(-1048694560)
        val zoomOutChanged = composer.h(scope) or composer.h(cameraState)
        var zoomOutAction = composer.G()
        if (zoomOutChanged || zoomOutAction === empty) {
            zoomOutAction = ZoomAction(scope, cameraState, 1)
            composer.a0(zoomOutAction)
        }
        val onZoomOut = zoomOutAction as () -> Unit
        composer.p(false)
        l1_2.b(onZoomOut, null, null, u1_2.n(composer).p_3, u1_2.n(composer).a, null, PickerComposables.zoomOutContent, composer, 12582912)
        w.c_2.a(androidx.compose.foundation.layout.c_2.f(baseModifier, smallSpacing), composer)
        composer.Q(-1048677599)
        // (dirty and 0x70) == 32 means onLocationPicked changed since the last composition.
        val confirmChanged = composer.h(cameraState) or ((dirty and 0x70) == 32)
        var confirmAction = composer.G()
        if (confirmChanged || confirmAction === empty) {
            confirmAction = IndexedAction(6, cameraState, onLocationPicked)
            composer.a0(confirmAction)
        }
        val onConfirm = confirmAction as () -> Unit
        composer.p(false)
        l1_2.a(onConfirm, null, c0.e_2.a, u1_2.n(composer).a, u1_2.n(composer).b, null, PickerComposables.confirmContent, composer, 12582912, 98)
        composer.p(true)
        composer.p(true)
    }
    // Lets the runtime rerun this screen with the same arguments when only this scope is
    // invalidated.
    val scopeUpdate = composer.r()
    if (scopeUpdate != null) {
        scopeUpdate.d = RecomposeAction(onBack, changed, 4, onLocationPicked)
    }
}

fun setBooleanState(state: x0_2<Any?>, value: Boolean) {
    state.value = value
}

/**
 * Screen backed by ScreenViewModel. Snackbar, notice and close effects are driven by fields of its
 * uiState.
 */
fun ViewModelScreen(onBack: () -> Unit, viewModel: ScreenViewModel?, composer: q_2, changed: Int) {
    composer.S(1733872459)
    // The view model slot is always marked as unchanged, so skipping depends only on onBack.
    val dirty = changed or (if (composer.h(onBack)) 4 else 2) or 0x10
    var screenViewModel: ScreenViewModel?
    if ((dirty and 0x13) == 18 && composer.x()) {
        composer.L()
        screenViewModel = viewModel
    } else {
        composer.N()
        val dirtyWithoutViewModel: Int
        // Bit 1 of changed with w() false reuses the given view model. Otherwise ScreenViewModel
        // is obtained from the nearest ViewModelStoreOwner.
        if ((changed and 1) != 0 && !composer.w()) {
            composer.L()
            dirtyWithoutViewModel = dirty and 0x70.inv()
            screenViewModel = viewModel
        } else {
            composer.R(1890788296)
            // Fails fast when no ViewModelStoreOwner is present in the composition.
            val owner: y0_2 = m4.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = v7.a_2.r(owner, composer)
            composer.R(1729797275)
            // Owners that supply default creation extras pass them to the factory; others get
            // l4.a_2.b.
            val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else l4.a_2.b
            val created: s0_2 = r1.c_2.O(ScreenViewModel::class.java, owner, factory, extras, composer)
            composer.p(false)
            composer.p(false)
            screenViewModel = created as ScreenViewModel
            dirtyWithoutViewModel = dirty and 0x70.inv()
        }
        composer.q()
        val uiState = p0.e_2.v(screenViewModel!!.uiState, composer)
        composer.Q(534974712)
        var snackbarHolder = composer.G()
        val empty = p0.m_2.a
        if (snackbarHolder === empty) {
            snackbarHolder = r4_2()
            composer.a0(snackbarHolder)
        }
        val snackbarState = snackbarHolder as r4_2
        composer.p(false)
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        var scopeHolder = composer.G()
        if (scopeHolder === empty) {
            val newScope: ta.c_2 = p0.e_2.y(composer)
            val holder = y_2(newScope)
            composer.a0(holder)
            scopeHolder = holder
        }
        val scope = (scopeHolder as y_2).a
        composer.Q(534979194)
        var flagHolder = composer.G()
        if (flagHolder === empty) {
            flagHolder = p0.e_2.L(false, r0_2.f)
            composer.a0(flagHolder)
        }
        val screenFlag = flagHolder as x0_2<Any?>
        composer.p(false)
        val message = (uiState.value as ScreenUiState).message
        composer.Q(534981528)
        // The message effect is rebuilt only when uiState or the view model instance changes.
        val messageChanged = composer.f(uiState) or composer.h(screenViewModel)
        var messageEffect = composer.G()
        if (messageChanged || messageEffect === empty) {
            val effect = b1.s_2(uiState, snackbarState, screenViewModel, null, 1)
            composer.a0(effect)
            messageEffect = effect
        }
        val onMessage = messageEffect as (Any?, Any?) -> Any?
        composer.p(false)
        p0.e_2.e(onMessage, message, composer)
        val noticeRequested = (uiState.value as ScreenUiState).noticeRequested
        composer.Q(534987115)
        val noticeChanged = composer.f(uiState) or composer.h(context)
        var noticeEffect = composer.G()
        if (noticeChanged || noticeEffect === empty) {
            noticeEffect = a0.g_2(snackbarState, context, uiState, null, 2)
            composer.a0(noticeEffect)
        }
        val onNotice = noticeEffect as (Any?, Any?) -> Any?
        composer.p(false)
        p0.e_2.e(onNotice, noticeRequested, composer)
        val closeRequested = (uiState.value as ScreenUiState).closeRequested
        composer.Q(534993958)
        // (dirtyWithoutViewModel and 0xe) == 4 means onBack changed, so the close effect must
        // capture the new callback.
        val closeChanged = ((dirtyWithoutViewModel and 0xe) == 4) or composer.f(uiState)
        var closeEffect = composer.G()
        if (closeChanged || closeEffect === empty) {
            closeEffect = CloseEffect(onBack, uiState, null, 0)
            composer.a0(closeEffect)
        }
        val onClose = closeEffect as (Any?, Any?) -> Any?
        composer.p(false)
        p0.e_2.e(onClose, closeRequested, composer)
        c4_2.a(
            null, x0.f_2.b(-1325907449, TopBarContent(onBack, uiState), composer), null,
            x0.f_2.b(1876424645, SnackbarHostContent(snackbarState, 0), composer), null, 0, 0L, 0L, null,
            x0.f_2.b(-640758564, ScreenContent(scope, context, screenViewModel, uiState, snackbarState, screenFlag), composer),
            composer, 805309488, 501
        )
    }
    val scopeUpdate = composer.r()
    if (scopeUpdate != null) {
        scopeUpdate.d = RecomposeAction(onBack, changed, 0, screenViewModel)
    }
}

/**
 * Registers a back callback with the nearest OnBackPressedDispatcher for as long as this is
 * composed. enabled toggles it without re-registering.
 */
fun BackGestureHandler(enabled: Boolean, onBack: (Any?, Any?) -> Any?, composer: q_2, changed: Int) {
    composer.S(-642000585)
    if ((((if (composer.g(enabled)) 4 else 2) or changed or (if (composer.f(onBack)) 32 else 16)) and 0x13) == 18 && composer.x()) {
        composer.L()
    } else {
        val currentOnBack: h2_2 = p0.e_2.O(onBack, composer)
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
        // The callback object is created once. Later compositions update its fields so the
        // registration keeps the same instance.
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
        // Refreshes the callback's handler and scope in place instead of replacing the callback.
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
        if (enabledChanged || enableEffect === empty) {
            enableEffect = c.l_2(backCallback, enabled, null)
            composer.a0(enableEffect)
        }
        val onEnabledChange = enableEffect as (Any?, Any?) -> Any?
        composer.p(false)
        p0.e_2.e(onEnabledChange, enabledKey, composer)
        val ownerLocal: z_2 = c.g_2.a
        composer.R(-2068013981)
        var dispatcherOwner = composer.k(ownerLocal) as k0_2?
        composer.R(1680121597)
        // Owner lookup order: composition local, then the view tree, then the context wrapper
        // chain.
        if (dispatcherOwner == null) {
            val view = composer.k(AndroidCompositionLocals_androidKt.f) as View
            dispatcherOwner = ka.k_2.I(ka.k_2.K(ka.k_2.J(l0_2.c, view), l0_2.d)) as k0_2?
        }
        composer.p(false)
        if (dispatcherOwner == null) {
            // Walk the context wrappers looking for a dispatcher owner.
            var found: Context? = null
            var current = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            // Stops at the first context that is not a ContextWrapper.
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
        val dispatcherChanged = composer.f(onBackPressedDispatcher) or composer.f(lifecycleOwner) or composer.f(backCallback)
        var registration = composer.G()
        // Registration is rebuilt when the dispatcher, lifecycle owner or callback instance
        // changes.
        if (dispatcherChanged || registration === empty) {
            registration = c.m_2(onBackPressedDispatcher, lifecycleOwner, backCallback, 0)
            composer.a0(registration)
        }
        val onRegister = registration as (Any?) -> Any?
        composer.p(false)
        p0.e_2.d(lifecycleOwner, onBackPressedDispatcher, onRegister, composer)
    }
    val scopeUpdate = composer.r()
    if (scopeUpdate != null) {
        scopeUpdate.d = c.n_2(enabled, onBack, changed)
    }
}

/**
 * Packs start into the high 32 bits and end into the low 32. Both must be non-negative; start
 * greater than end is accepted.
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
    // For example, start 2 and end 5 pack to 0x0000000200000005.
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

/**
 * Cancels any running search before deciding on a new one, so at most one search job is live.
 */
fun searchPlaces(
    scope: ta.c_2,
    searchJob: x0_2<Any?>,
    results: x0_2<Any?>,
    showResults: x0_2<Any?>,
    isSearching: x0_2<Any?>,
    context: Context,
    query: String
) {
    val previousJob = searchJob.value as oa.f1_2?
    previousJob?.cancel(null)
    // Queries shorter than 3 characters clear results and hide both indicators. For example, "ab"
    // clears while "abc" launches a search.
    if (query.length < 3) {
        results.value = t_2.a
        setBooleanState(showResults, false)
        isSearching.value = false
        return
    }
    searchJob.value = e0_2.v(scope, null, PlaceSearchTask(context, query, results, showResults, isSearching, null, 1), 3)
}

/**
 * Parses an ISO-8601 style duration such as "-P1DT2H3M4.5S" into the packed form used by
 * toDuration. Only days are allowed before T and only H, M and S after it.
 */
fun parseIsoDuration(value: String): Long {
    val length = value.length
    if (length == 0) {
        throw IllegalArgumentException("The string is empty")
    }
    ma.a_2.d
    val first = value[0]
    val index: Int = if (first != '+' && first != '-') 0 else 1
    // A leading '+' or '-' is skipped. Only '-' makes the result negative.
    val isNegative = index > 0 && la.j_2.G0(value, '-')
    if (length <= index) {
        throw IllegalArgumentException("No components")
    }
    if (value[index] != 'P') {
        throw IllegalArgumentException()
    }
    var position = index + 1
    if (position == length) {
        throw IllegalArgumentException()
    }
    var previousUnit: ma.c_2? = null
    var result = 0L
    var inTimePart = false
    while (position < length) {
        if (value[position] == 'T') {
            // A second T, or a T with nothing after it, is rejected.
            if (inTimePart || ++position == length) {
                throw IllegalArgumentException()
            }
            inTimePart = true
            continue
        }
        var end = position
        while (end < value.length) {
            val ch = value[end]
            // A component is the run of digits and '+', '-', '.' characters before its unit
            // letter.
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
        // A number at the end of the string with no unit letter is rejected.
        if (position < 0 || position >= value.length) {
            throw IllegalArgumentException("Missing unit for value " + component)
        }
        val unitChar = value[position]
        position++
        val unit: ma.c_2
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
        // A unit equal to or compared after the previous one is rejected, so each unit may appear
        // at most once.
        if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
            throw IllegalArgumentException("Unexpected order of duration components")
        }
        val dotIndex = la.j_2.x0(component, '.', 0, 6)
        // Only seconds take a fraction, and only when the dot is not the first character. "1.5H"
        // or ".5S" reaches parseLong and throws NumberFormatException.
        if (unit == ma.c_2.SECONDS && dotIndex > 0) {
            val wholePart = component.substring(0, dotIndex)
            val withWhole = ma.a_2.e(result, toDuration(parseLongClamped(wholePart), unit))
            val fractionPart = component.substring(dotIndex)
            val fraction = java.lang.Double.parseDouble(fractionPart)
            val fractionNanos = i_2.w(fraction, unit, ma.c_2.NANOSECONDS)
            if (java.lang.Double.isNaN(fractionNanos)) {
                throw IllegalArgumentException("Duration value cannot be NaN.")
            }
            val roundedNanos = fa.a_2.L(fractionNanos)
            val fractionDuration: Long
            // The fractional part is kept in nanoseconds when it fits that range. Otherwise it is
            // converted to milliseconds instead.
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
        // Negates the magnitude while keeping the unit flag. For example, 5 ms packed as 11
        // becomes -9, which still has the low bit set and a value of -5 after shr 1.
        return (-(result shr 1) shl 1) + (result.toInt() and 1)
    }
    return result
}

/**
 * Accepts radix 2 through 36 inclusive.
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
 * Clamps both ends of a packed range into [0, length]. An already valid range is returned as is;
 * for example, length 3 turns (2, 5) into (2, 3).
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

/**
 * Edges count as inside, so a point on the right or bottom border matches.
 */
fun containsPoint(rect: d_2, x: Float, y: Float): Boolean {
    val left = rect.a
    if (x <= rect.c && left <= x) {
        val top = rect.b
        if (y <= rect.d && top <= y) {
            return true
        }
    }
    return false
}

/**
 * All three arguments are checked before the holder is built.
 */
fun createLooperListenerHolder(looper: Looper, listener: Any, listenerType: String): com.google.android.gms.common.api.internal.p_2 {
    com.google.android.gms.common.internal.j0.k(listener, "Listener must not be null")
    com.google.android.gms.common.internal.j0.k(looper, "Looper must not be null")
    com.google.android.gms.common.internal.j0.k(listenerType, "Listener type must not be null")
    return com.google.android.gms.common.api.internal.p_2(looper, listener, listenerType)
}

fun createExecutorListenerHolder(listener: Any, listenerType: String, executor: Executor): com.google.android.gms.common.api.internal.p_2 {
    com.google.android.gms.common.internal.j0.k(listener, "Listener must not be null")
    com.google.android.gms.common.internal.j0.k(executor, "Executor must not be null")
    return com.google.android.gms.common.api.internal.p_2(listener, listenerType, executor)
}

/**
 * listenerType must also be non-empty here.
 */
fun createListenerKey(listener: Any, listenerType: String): com.google.android.gms.common.api.internal.n_2 {
    com.google.android.gms.common.internal.j0.k(listener, "Listener must not be null")
    com.google.android.gms.common.internal.j0.g(listenerType, "Listener type must not be empty")
    return com.google.android.gms.common.api.internal.n_2(listener, listenerType)
}

/**
 * Sets the low bit to mark milliseconds; for example, 5 ms packs to 11.
 */
fun packMillis(millis: Long): Long {
    ma.a_2.d
    b_2.a
    return (millis shl 1) + 1L
}

/**
 * Values within the nanosecond range are stored as nanoseconds; for example, 3 ms becomes
 * 3_000_000 ns and is packed as 6_000_000. Larger values keep millisecond precision.
 */
fun millisToDuration(millis: Long): Long {
    if (-4611686018426L <= millis && millis < 4611686018427L) {
        ma.a_2.d
        b_2.a
        return millis * 1000000 shl 1
    }
    return packMillis(i_2.u(millis, -4611686018427387903L, 4611686018427387903L))
}

/**
 * The case-insensitive comparison follows Kotlin's equals(ignoreCase = true) rules.
 */
fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    // Some characters match only after mapping the upper-case forms back to lower case, so both
    // steps are needed.
    val firstUpper = Character.toUpperCase(first)
    val secondUpper = Character.toUpperCase(second)
    return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper)
}

/**
 * bitmapDescriptorFactory must be assigned before this is called. RemoteException is rethrown as
 * a5.c_2.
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
 * Built on first use and reused from cachedCloseIcon afterwards.
 */
fun closeIcon(): e_2 {
    val cached = cachedCloseIcon
    if (cached != null) {
        return cached
    }
    val builder = o1.d_2("Filled.Close", false)
    o1.c0_2.a
    val fill = p0_2(i1.u_2.b)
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

/**
 * isSpaceChar adds no-break spaces, which isWhitespace excludes.
 */
fun isWhitespaceChar(ch: Char): Boolean {
    return Character.isWhitespace(ch) || Character.isSpaceChar(ch)
}

/**
 * first must be the same length as second or one character longer; for example, "ace" and "bd"
 * give "abcde".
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
 * cameraUpdateFactory must be assigned before this is called. RemoteException is rethrown as
 * a5.c_2.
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
        // The reply is recycled only after the binder has been read from it.
        reply.recycle()
        return j7.i_2(wrapped)
    } catch (e: RemoteException) {
        throw a5.c_2(e)
    }
}

/**
 * cameraUpdateFactory must be assigned before this is called.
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
    // Only a sign followed by all digits saturates. Any other character falls through to
    // parseLong, which throws NumberFormatException.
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
        if (allDigits) {
            if (value[0] == '-') {
                return Long.MIN_VALUE
            }
            return Long.MAX_VALUE
        }
    }
    // A leading '+' is dropped before parsing.
    if (la.q_2.o0(value, "+", false)) {
        return java.lang.Long.parseLong(la.j_2.t0(1, value))
    }
    return java.lang.Long.parseLong(value)
}
