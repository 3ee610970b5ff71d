// Passes the minified name fa.a_2 on to the real material-icons: Icons.Filled.AddAPhoto (t) and the cache of Icons.Filled.Visibility (p_3); and i to the app's RatingBar.
package fa

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.bridged

object a_2 {
    /** Icons.Filled.Visibility, once built. */
    @JvmField var p_3: ImageVector? = null

    @JvmStatic
    fun t(): ImageVector = Icons.Filled.AddAPhoto

    /** app.ui.RatingBar(rating, maxRating, starSize, onRatingChange) in compiled form (bit i of default set keeps parameter i's default). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun i(rating: Int, maxRating: Int, starSize: Float, onRatingChange: Any?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        composer.bridged {
            app.ui.RatingBar(
                rating,
                if (default and 2 != 0) 5 else maxRating,
                androidx.compose.ui.unit.Dp(starSize),
                if (default and 8 != 0) null else onRatingChange as ((Int) -> Unit)?,
            )
        }
}
