/*
 * Composable slot lambdas for the place-creation screen. They hold the no-results message and the
 * content of the pick-location, pin and save buttons. Each is a JvmField, so it is exposed as a
 * plain static field, and the lambdas are created once rather than on every recomposition. The two
 * top-level functions supply the icons the button lambdas use.
 */
package app.place2

import com.alperalbayrak.fountainpen.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object ComposeContent {
    /**
     * Needs an AnimatedVisibilityScope receiver, so it can only be passed as the content of an
     * AnimatedVisibility.
     */
    @JvmField
    val EMPTY_RESULTS: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            stringResource(R.string.location_picker_no_results),
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    /**
     * The 4 dp spacer separates the location icon from the label inside the button's row.
     */
    @JvmField
    val PICK_LOCATION_BUTTON: @Composable RowScope.() -> Unit = {
        Icon(locationIcon(), null)
        Spacer(Modifier.width(4.dp))
        Text(stringResource(R.string.place_create_pick_location))
    }

    /**
     * An icon-only button with a null content description, so it carries no accessible label of
     * its own.
     */
    @JvmField
    val PICK_ICON_BUTTON: @Composable RowScope.() -> Unit = {
        Icon(pinIcon(), null)
    }

    @JvmField
    val SAVE_BUTTON: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.place_create_save))
    }

    /**
     * Renders exactly the same text as SAVE_BUTTON.
     */
    @JvmField
    val SAVE_BUTTON_DEFAULT: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.place_create_save))
    }
}

/** The icon of the pick-location button. */
fun locationIcon(): ImageVector = Icons.Filled.LocationOn

/** The icon of the pin button next to it. */
fun pinIcon(): ImageVector = Icons.Filled.Place
