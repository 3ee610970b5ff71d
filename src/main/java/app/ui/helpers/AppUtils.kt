package app.ui.helpers

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.place2.PlaceCreateScreen
import app.place2.PlaceCreateViewModel2
import app.placedetail.PlaceDetailScreen
import app.placedetail.PlaceDetailViewModel
import app.compose.bridged

/**
 * Screens of two routes, called in compiled form by RouteContentLambda; a null view model is taken
 * from the route's back stack entry.
 */
object AppUtils {

    /** A place's detail (route PlaceDetail). */
    fun PlaceNavigation(
        onBack: () -> Unit,
        onWriteReview: (Any?) -> Unit,
        onEdit: (Any?) -> Unit,
        onEditReview: (Any?, Any?) -> Any?,
        onSignIn: () -> Unit,
        viewModel: PlaceDetailViewModel?,
        composer: Composer,
        changed: Int,
    ) = composer.bridged {
        PlaceDetailScreen(onBack, onWriteReview, onEdit, onEditReview, onSignIn, viewModel ?: hiltViewModel())
    }

    /** Creating a place at a picked location (route Profile). */
    fun AddReviewScreen(
        onBack: () -> Unit,
        onPickLocation: () -> Unit,
        pickedLat: Double?,
        pickedLng: Double?,
        viewModel: PlaceCreateViewModel2?,
        composer: Composer,
        changed: Int,
    ) = composer.bridged {
        PlaceCreateScreen(onBack, onPickLocation, pickedLat, pickedLng, viewModel ?: hiltViewModel())
    }
}
