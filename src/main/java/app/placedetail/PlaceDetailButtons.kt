/*
 * Supplies the label content for the place detail buttons, plus a divider and two review headers
 * for a lazy list. The button functions emit only icons and text and take no click handler, so the
 * enclosing container owns the action and layout. Their RowScope receiver means they can only be
 * called inside a Row-style content block. All wording comes from string resources, so text
 * changes belong there.
 */
package app.placedetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alperalbayrak.fountainpen.R
import androidx.compose.material.icons.filled.AddAPhoto

/**
 * Uses an 18 dp icon followed by a 6 dp gap, matching AddPhotoButton, while ReportButton uses a 4
 * dp gap.
 */
@Composable
fun RowScope.DirectionsButton() {
    // The icon has no description because the Text beside it already names the action.
    Icon(Icons.Filled.Directions, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text(stringResource(R.string.place_detail_directions))
}

/**
 * Label only, like Delete, Ok, Cancel, WriteReview, SignIn and NotNow below. The RowScope receiver
 * is unused in the body.
 */
@Composable
fun RowScope.EditReviewButton() {
    Text(stringResource(R.string.review_edit))
}

@Composable
fun RowScope.DeleteReviewButton() {
    Text(stringResource(R.string.review_delete))
}

@Composable
fun RowScope.OkButton() {
    Text(stringResource(R.string.common_ok))
}

@Composable
fun RowScope.CancelButton() {
    Text(stringResource(R.string.common_cancel))
}

@Composable
fun RowScope.WriteReviewButton() {
    Text(stringResource(R.string.place_detail_write_review))
}

@Composable
fun RowScope.ReportButton() {
    Icon(Icons.Filled.Flag, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(4.dp))
    Text(stringResource(R.string.place_detail_report))
}

@Composable
fun RowScope.AddPhotoButton() {
    Icon(Icons.Filled.AddAPhoto, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text(stringResource(R.string.place_detail_add_photo))
}

@Composable
fun LazyItemScope.ItemDivider() {
    // Padding of (0.dp, 8.dp) means no horizontal inset and 8 dp above and below, so the line
    // spans the full item width.
    HorizontalDivider(modifier = Modifier.padding(0.dp, 8.dp))
}

@Composable
fun LazyItemScope.ReviewsHeader() {
    // Indented 16 dp horizontally with 8 dp vertically, set in the theme's titleLarge style.
    Text(
        text = stringResource(R.string.place_detail_reviews),
        modifier = Modifier.padding(16.dp, 8.dp),
        style = MaterialTheme.typography.titleLarge
    )
}

@Composable
fun LazyItemScope.NoReviewsHeader() {
    // Uses 24 dp of vertical padding instead of the header's 8 dp, with the muted onSurfaceVariant
    // color. This gives the empty state more room and less emphasis.
    Text(
        text = stringResource(R.string.place_detail_no_reviews),
        modifier = Modifier.padding(16.dp, 24.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
fun RowScope.SignInButton() {
    Text(stringResource(R.string.place_detail_sign_in))
}

@Composable
fun RowScope.NotNowButton() {
    Text(stringResource(R.string.place_detail_not_now))
}
