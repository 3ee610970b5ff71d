package app.ui

import app.core.h1_2
import app.core.i1_2
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import androidx.lifecycle.n0_2
import androidx.lifecycle.s0_2
import com.callevo.obvivik.data.model.Review
import com.google.android.gms.internal.location.zzbi
import app.place2.t_2
import app.place2.x_2
import oa.e0_2
import p0.a1_2
import p0.h2_2
import p0.x0_2
import q9.a0_2

/**
 * Single-argument callbacks; [kind] selects the behaviour, [first] and [second] hold the captured values.
 */
class ActionFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : da.c_2 {

    /**
     * The arguments are swapped here: context goes into first and isOnline into second.
     */
    constructor(isOnline: x0_2, context: s0_2, kind: Int) :
        this(kind, context, isOnline)

    override fun invoke(obj: Any?): Any? {
        val unit = a0_2.a
        when (kind) {
            0 -> {
                val appFpaContext = first as ConnectivityManager
                val isOnline = second as x0_2
                val networkCallback = NetworkStateCallback(isOnline, 0)
                // Only networks with the internet capability are reported to the callback.
                appFpaContext.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                    networkCallback,
                )
                // The returned object keeps both the manager and the callback, so the same
                // callback instance can be reached later.
                return h1_2(2, appFpaContext, networkCallback)
            }

            1 -> {
                val scaleState = first as a1_2
                val offset = second as x0_2
                // Toggle between normal and zoomed scale; resetting the zoom also resets the offset.
                if (scaleState.g() > 1f) {
                    scaleState.h(1f)
                    offset.value = h1.c_2(0L)
                } else {
                    scaleState.h(3f)
                }
                return unit
            }

            2 -> {
                val appFpaContext = first as Context
                val viewModel = second as x_2
                // obj is the permission-style boolean; when it is false nothing is requested.
                if (obj as Boolean) {
                    val onLocation = t_2(viewModel, 0)
                    d8.o_2.a
                    val lastLocation = zzbi(appFpaContext).lastLocation
                    val successListener = b9.t_2(onLocation, 8)
                    // Only a success listener is attached, so the view model hears of a location
                    // only when the task succeeds.
                    lastLocation.addOnSuccessListener(d6.j_2(successListener, 2))
                }
                return unit
            }

            3 -> {
                val smResponse = first as Review
                val commentCounts = second as x0_2
                val scope = obj as x.f_2
                val size = smResponse.g.size
                val itemContent = f6.g_2(smResponse, commentCounts, 1)
                x.f_2.w(scope, size, x0.a_2(249768344, itemContent, true))
                return unit
            }

            4 -> {
                val appFpaContext = first as Context
                val viewModel = second as f6.n_2
                val uri = obj as Uri?
                if (uri != null) {
                    // openInputStream may return null, which skips the upload. use closes the
                    // stream even if reading throws, and the whole content is read into memory.
                    val bytes = appFpaContext.contentResolver
                        .openInputStream(uri)
                        ?.use { a.a_2.A(it) }
                    if (bytes != null) {
                        e0_2.v(n0_2.i(viewModel), null, a0.h(viewModel, bytes, null, 27), 3)
                    }
                }
                return unit
            }

            5 -> {
                val viewModel = first as f6.n_2
                val isModerating = second as x0_2
                val result = obj as v5.c_2
                e0_2.v(n0_2.i(viewModel), null, a0.h(viewModel, result, null, 26), 3)
                // This flag is cleared as soon as the coroutine is launched, not when it finishes.
                isModerating.value = false
                return unit
            }

            6 -> {
                val items = first as List<*>
                val isLoading = second as x0_2
                val scope = obj as x.f_2
                val size = items.size
                val itemContent = f6.g_2(items, isLoading, 0)
                x.f_2.w(scope, size, x0.a_2(1854267468, itemContent, true))
                return unit
            }

            7 -> {
                val viewModel = first as i6.k_2
                val appFpaContext = second as Context
                @Suppress("UNCHECKED_CAST")
                val uris = obj as List<Uri>
                // An empty selection is ignored, so the view model is never called with no uris.
                if (uris.isNotEmpty()) {
                    viewModel.e(uris, appFpaContext.contentResolver)
                }
                return unit
            }

            8 -> {
                val noteExistsState: h2_2 = second as x0_2
                val post = first as i6.k_2
                val scope = obj as x.f_2
                // The state is read during list building, so a new value rebuilds these items.
                val content = noteExistsState.value as i6.j_2
                val images = content.c
                val keyFactory = b9.d_2(17)
                val size = images.size
                val keys = i1_2(19, keyFactory, images)
                val contentTypes = e6.n_2(5, images)
                val itemContent = i6.f_2(images, post, 0)
                scope.v(size, keys, contentTypes, x0.a_2(-632812321, itemContent, true))
                return unit
            }

            9 -> {
                val viewModel = first as i6.o_2
                val appFpaContext = second as Context
                @Suppress("UNCHECKED_CAST")
                val uris = obj as List<Uri>
                if (uris.isNotEmpty()) {
                    viewModel.e(uris, appFpaContext.contentResolver)
                }
                return unit
            }

            10 -> {
                val noteExistsState: h2_2 = second as x0_2
                val post = first as i6.o_2
                val scope = obj as x.f_2
                val content = noteExistsState.value as i6.n_2
                val images = content.c
                val keyFactory = b9.d_2(18)
                val size = images.size
                val keys = i1_2(20, keyFactory, images)
                val contentTypes = e6.n_2(6, images)
                val itemContent = i6.m_2(images, 0)
                // The images section comes first; the items from d are appended after it in the
                // same list.
                scope.v(size, keys, contentTypes, x0.a_2(-632812321, itemContent, true))
                val extraItems = (noteExistsState.value as i6.n_2).d
                val extraKeyFactory = b9.d_2(19)
                val extraSize = extraItems.size
                val extraKeys = i1_2(21, extraKeyFactory, extraItems)
                val extraContentTypes = e6.n_2(7, extraItems)
                val extraItemContent = i6.f_2(extraItems, post, 1)
                scope.v(extraSize, extraKeys, extraContentTypes, x0.a_2(-632812321, extraItemContent, true))
                return unit
            }

            else -> throw IllegalStateException("Unknown kind: $kind")
        }
    }
}
