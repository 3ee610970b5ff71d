package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.StarColor

/**
 * A row of [maxRating] stars, the first [rating] of them filled. With [onRatingChange] a tap on a
 * star picks its number; without it the row only shows the rating.
 */
@Composable
fun RatingBar(rating: Int, maxRating: Int = 5, starSize: Dp = 24.dp, onRatingChange: ((Int) -> Unit)? = null) {
    Row {
        for (star in 1..maxRating) {
            val modifier = Modifier.size(starSize)
            Icon(
                imageVector = if (star <= rating) Icons.Filled.Star else Icons.Outlined.StarOutline,
                contentDescription = "$star/$maxRating",
                modifier = if (onRatingChange != null) modifier.clickable { onRatingChange(star) } else modifier,
                tint = StarColor,
            )
        }
    }
}
