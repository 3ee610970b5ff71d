/*
 * Dispatches single-argument callbacks on kind, casting first and second to the types each branch
 * expects and obj to its argument. The branches register and release a connectivity callback,
 * toggle a zoom, fetch the last location, fill lazy lists with photo items, read picked content
 * into view-model uploads, and file a report. Kind 0 returns a disposable result, every other
 * known kind returns Unit, and an unknown kind throws.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import com.callevo.obvivik.data.model.Review
import stubs.location.LocationServices
import app.place2.RangeChangeListener
import app.place2.PlaceCreateViewModel2 as x_2
import androidx.compose.runtime.MutableState
import app.placedetail.PhotoListItems
import app.placedetail.PlaceDetailViewModel
import app.review.ReviewCreateUiState
import app.review.ReviewCreateViewModel
import app.review.ReviewEditUiState
import app.review.ReviewEditViewModel
import app.review.ReviewPhotoLambda
import app.review.photoGridItem
import report.ReportReason
import p0.*
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import app.map.SwitchFunction
import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.ViewModel

/**
 * Single-argument callbacks; [kind] selects the behaviour, [first] and [second] hold the captured values.
 */
class ActionFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : da.c_2 {

    /**
     * The arguments land swapped: context becomes first and isOnline becomes second.
     */
    constructor(isOnline: MutableState<Any?>, context: ViewModel, kind: Int) :
        this(kind, context, isOnline)

    override fun invoke(obj: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val appFpaContext = first as ConnectivityManager
                val isOnline = second as MutableState<Any?>
                // Kind 0 of NetworkStateCallback writes true, false or the internet capability
                // into isOnline.
                val networkCallback = NetworkStateCallback(isOnline, 0)
                appFpaContext.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                    networkCallback,
                )
                // Dispose unregisters the exact callback instance registered above, so each
                // registration is paired with its removal when the effect is disposed.
                return object : DisposableEffectResult { override fun dispose() = appFpaContext.unregisterNetworkCallback(networkCallback) }
            }

            1 -> {
                val scaleState = first as MutableFloatState
                val offset = second as MutableState<Any?>
                // Toggle between normal and zoomed scale; resetting the zoom also resets the offset.
                if (scaleState.floatValue > 1f) {
                    scaleState.floatValue = 1f
                    offset.value = Offset.Zero
                } else {
                    // A scale of exactly 1f is not above 1f, so it zooms to 3f and the offset is
                    // left as it was.
                    scaleState.floatValue = 3f
                }
                return unit
            }

            2 -> {
                val appFpaContext = first as Context
                val viewModel = second as x_2
                // Nothing is fetched when obj is false. Only a success listener is attached, so a
                // failed lookup calls nothing.
                if (obj as Boolean) {
                    val onLocation = RangeChangeListener(viewModel, 0)
                    val lastLocation = LocationServices.getFusedLocationProviderClient(appFpaContext).lastLocation
                    val successListener = SwitchFunction(onLocation, 8)
                    lastLocation.addOnSuccessListener { successListener(it) }
                }
                return unit
            }

            3 -> {
                val smResponse = first as Review
                val commentCounts = second as MutableState<Any?>
                val scope = obj as LazyListScope
                val size = smResponse.photos.size
                // Each photo gets one item, so a review with 4 photos yields indices 0 to 3. Each
                // index is rendered through PhotoListItems with true as the last argument.
                scope.items(size) { PhotoListItems(smResponse, it, commentCounts as MutableState<Int?>, true) }
                return unit
            }

            4 -> {
                val appFpaContext = first as Context
                val viewModel = second as PlaceDetailViewModel
                val uri = obj as Uri?
                if (uri != null) {
                    // use closes the stream after reading. A null uri or a null stream both end
                    // without an upload.
                    val bytes = appFpaContext.contentResolver
                        .openInputStream(uri)
                        ?.use { it.readBytes() }
                    if (bytes != null) {
                        viewModel.uploadPhoto(bytes)
                    }
                }
                return unit
            }

            5 -> {
                val viewModel = first as PlaceDetailViewModel
                val isModerating = second as MutableState<Any?>
                val result = obj as ReportReason
                // If reportPlace throws, isModerating keeps its value, because the reset comes
                // after it.
                viewModel.reportPlace(result)
                isModerating.value = false
                return unit
            }

            6 -> {
                val items = first as List<*>
                val isLoading = second as MutableState<Any?>
                val scope = obj as LazyListScope
                val size = items.size
                // Builds the same layout as kind 3, but over a plain list and with false as the
                // last argument.
                scope.items(size) { PhotoListItems(items, it, isLoading as MutableState<Int?>, false) }
                return unit
            }

            7 -> {
                val viewModel = first as ReviewCreateViewModel
                val appFpaContext = second as Context
                @Suppress("UNCHECKED_CAST")
                val uris = obj as List<Uri>
                // An empty pick makes no view-model call.
                if (uris.isNotEmpty()) {
                    viewModel.addPhotos(uris, appFpaContext.contentResolver)
                }
                return unit
            }

            8 -> {
                val noteExistsState: State<Any?> = second as MutableState<Any?>
                val post = first as ReviewCreateViewModel
                val scope = obj as LazyListScope
                // The state is read when the list is built, so the item count follows the current
                // photo uris.
                val content = noteExistsState.value as ReviewCreateUiState
                val images = content.photoUris
                val size = images.size
                val itemContent = photoGridItem(images, post)
                scope.items(size, itemContent = itemContent)
                return unit
            }

            9 -> {
                val viewModel = first as ReviewEditViewModel
                val appFpaContext = second as Context
                @Suppress("UNCHECKED_CAST")
                val uris = obj as List<Uri>
                if (uris.isNotEmpty()) {
                    viewModel.addPhotos(uris, appFpaContext.contentResolver)
                }
                return unit
            }

            10 -> {
                val noteExistsState: State<Any?> = second as MutableState<Any?>
                val post = first as ReviewEditViewModel
                val scope = obj as LazyListScope
                val content = noteExistsState.value as ReviewEditUiState
                val images = content.existingPhotos
                val size = images.size
                val itemContent = ReviewPhotoLambda(images)
                // The saved photos come first; the new photo uris are appended after them in the
                // same list.
                scope.items(size) { itemContent(it) }
                // The state is read again here. With 2 saved and 3 new photos the list gets 5
                // items, and the new ones are indexed 0 to 2 within their own block.
                val extraItems = (noteExistsState.value as ReviewEditUiState).newPhotoUris
                val extraSize = extraItems.size
                val extraItemContent = photoGridItem(extraItems, post)
                scope.items(extraSize, itemContent = extraItemContent)
                return unit
            }

            else -> throw IllegalStateException("Unknown kind: $kind")
        }
    }
}
