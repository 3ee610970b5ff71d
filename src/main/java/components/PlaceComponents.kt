package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.placedetail.PlaceHeader as PlaceDetailHeader
import app.ui.OfflineBanner
import com.callevo.obvivik.data.model.Place
import app.compose.bridged

/** Parts of the map and place screens, called in compiled form (with the caller's composer). */
object PlaceComponents {

    /** A cluster on the map: the number of places in it. */
    fun ClusterContent(size: Int, composer: Composer, changed: Int) = composer.bridged {
        Box(
            Modifier.size(40.dp).background(MaterialTheme.colorScheme.primary, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(size.toString(), color = MaterialTheme.colorScheme.onPrimary)
        }
    }

    /** A place on the map: a pin under the place's title. */
    fun PlaceMarkerContent(place: Place, composer: Composer, changed: Int) = composer.bridged {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                place.title,
                Modifier.background(MaterialTheme.colorScheme.surface, RoundedCornerShape(4.dp)).padding(horizontal = 4.dp),
                style = MaterialTheme.typography.labelSmall,
            )
            Icon(Icons.Filled.Place, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        }
    }

    /** Above the app's screens: the offline banner. */
    fun HeaderBar(changed: Int, composer: Composer) = composer.bridged { OfflineBanner() }

    /** The top of a place's detail. */
    fun PlaceHeader(place: Place, onClick: () -> Any?, composer: Composer, changed: Int) = composer.bridged {
        PlaceDetailHeader(place) { onClick() }
    }

    /** RatingBar(rating, maxRating, starSize, onRatingChange); bit i of default set keeps parameter i's default. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun RatingBar(rating: Int, maxRating: Int, starSize: Float, onRatingChange: Any?, composer: Composer, changed: Int, default: Int) =
        composer.bridged {
            app.ui.RatingBar(
                rating,
                if (default and 2 != 0) 5 else maxRating,
                androidx.compose.ui.unit.Dp(starSize),
                if (default and 8 != 0) null else onRatingChange as ((Int) -> Unit)?,
            )
        }
}
