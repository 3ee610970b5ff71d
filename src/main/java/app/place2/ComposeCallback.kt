/*
 * Factories that return callbacks for Compose screens. One callback recenters a map after a
 * location-permission result. Two callbacks add a captured photo to a create or edit review view
 * model. One builds lazy-list rows for categories. Each factory captures the state and scope it is
 * given, so the returned lambda acts on those objects whenever it is later invoked.
 */
package app.place2

import android.content.Context
import android.location.Location
import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import stubs.location.LocationServices
import stubs.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import stubs.maps.CameraPositionState
import app.review.ReviewCreateViewModel
import app.review.ReviewEditViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ComposeCallback {
    /**
     * When permission is denied, the returned lambda does nothing.
     */
    fun setLocationPermission(
        context: Context,
        cameraState: CameraPositionState,
        coroutineScope: CoroutineScope
    ): (Boolean) -> Unit = { granted ->
        if (granted) {
            // Only a success listener is attached. If the lookup fails, or succeeds with a null
            // location, the camera is left where it is.
            LocationServices.getFusedLocationProviderClient(context).lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        // animate suspends, so it is launched in the caller's scope. If that scope
                        // has been cancelled, the move does not happen.
                        coroutineScope.launch {
                            cameraState.animate(
                                CameraUpdateFactory.newLatLng(
                                    LatLng(location.latitude, location.longitude)
                                )
                            )
                        }
                    }
                }
        }
    }

    fun setPhotoPicker(
        reviewCreateViewModel: ReviewCreateViewModel,
        photoUri: MutableState<Uri?>,
        context: Context
    ): (Boolean) -> Unit = { success ->
        if (success) {
            // photoUri must hold the URI the capture was written to. If it is null, or the capture
            // failed, no photo is added.
            photoUri.value?.let { uri ->
                reviewCreateViewModel.addPhotos(
                    uris = listOf(uri),
                    resolver = context.contentResolver
                )
            }
        }
    }

    /**
     * Same as the overload above, but sends the photo to the edit view model.
     */
    fun setPhotoPicker(
        reviewEditViewModel: ReviewEditViewModel,
        photoUri: MutableState<Uri?>,
        context: Context
    ): (Boolean) -> Unit = { success ->
        if (success) {
            photoUri.value?.let { uri ->
                reviewEditViewModel.addPhotos(
                    uris = listOf(uri),
                    resolver = context.contentResolver
                )
            }
        }
    }

    /**
     * Each row is keyed by the category's toString(), so those strings must be unique within
     * supportedCategories; Compose lazy lists reject duplicate keys.
     */
    fun setIndexList(
        supportedCategories: List<Any>,
        categoryIcon: (Any) -> ImageVector,
        categoryLabel: (Any) -> String
    ): LazyListScope.() -> Unit = {
        items(supportedCategories, key = { it.toString() }) { category ->
            Row {
                // A null content description leaves the icon unannounced; the label text next to
                // it describes the row.
                Icon(categoryIcon(category), null)
                Text(categoryLabel(category))
            }
        }
    }
}
