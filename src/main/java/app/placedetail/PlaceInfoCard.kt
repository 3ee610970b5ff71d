/*
 * Builds the place summary for the detail screen. PlacePhotosItem passes the place's photos to
 * PhotoRow as a lazy list item. PlaceInfoCard lays out one row holding a place icon, then the
 * title with an optional subtitle, then a star rating. Both only read Place fields and hold no
 * state of their own.
 */
package app.placedetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callevo.obvivik.data.model.Place
import app.photos.PhotoRow
import app.theme.StarColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.icons.filled.Star

@Composable
fun LazyItemScope.PlacePhotosItem(place: Place) {
    PhotoRow(place.photos)
}

/**
 * Declared on ColumnScope, so it must be called inside a Column. The Row it emits fills the full
 * width with 16 dp padding.
 */
@Composable
fun ColumnScope.PlaceInfoCard(place: Place) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Filled.Place, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column whatever width the icon and rating leave. A long title
        // is therefore ellipsized on one line instead of pushing the rating out of the row.
        Column(Modifier.weight(1f)) {
            Text(
                text = place.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall
            )
            // An empty or whitespace-only subtitle is left out entirely, so the title stands
            // alone.
            if (place.subtitle.isNotBlank()) {
                Text(
                    text = place.subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // With a reviewCount of zero, neither the star nor a number is drawn.
        if (place.stats.reviewCount > 0) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(16.dp), tint = StarColor)
                Spacer(Modifier.width(2.dp))
                // Rounds to one decimal using the default locale, so 3.96 becomes "4.0". In
                // comma-decimal locales 4.26 becomes "4,3".
                Text(text = String.format("%.1f", place.stats.averageRating),
                    style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
