package app.map

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.place.PlaceContentLambda
import app.place.ScreenContentLambda
import app.placedetail.ItemDivider
import app.placedetail.NoReviewsHeader
import app.placedetail.PlaceDetailUiState
import app.placedetail.PlaceDetailViewModel
import app.placedetail.PlacePhotosItem
import app.placedetail.ReviewsContent
import app.placedetail.ReviewsHeader
import com.callevo.obvivik.data.model.Place

/**
 * The items of the place detail list (kind 2, the only kind): the place's header with directions,
 * its photos, the add-photo button for the [launcher], then its reviews, or a line saying there are
 * none. [onEditReview] opens one of the reviews for editing.
 */
class PlaceDetailListContent(
    private val place: Place,
    private val viewModel: PlaceDetailViewModel,
    private val context: Context,
    private val launcher: ActivityResultLauncher<*>,
    private val uiState: State<*>,
    private val onEditReview: Function2<*, *, *>,
    private val kind: Int,
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val reviews = (uiState.value as PlaceDetailUiState).reviews
        scope.item(content = PlaceContentLambda(2, place, context) as @Composable LazyItemScope.() -> Unit)
        scope.item { PlacePhotosItem(place) }
        scope.item(content = ScreenContentLambda(launcher, 1) as @Composable LazyItemScope.() -> Unit)
        scope.item { ItemDivider() }
        scope.item { ReviewsHeader() }
        if (reviews.isEmpty()) {
            scope.item { NoReviewsHeader() }
        } else {
            scope.items(reviews.size) { ReviewsContent(reviews, viewModel, onEditReview, 0)(this, it) }
        }
    }
}
