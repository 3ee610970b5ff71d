/*
 * Lays out one clickable settings row: an icon, a gap and a column of one or two text lines, with
 * one optional colour for both the icon and the main text.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A settings row: icon, text and an optional subtitle; color tints the icon and the text. */
@Composable
fun IconTextItem(
    icon: ImageVector,
    text: String,
    subtitle: String? = null,
    color: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the 16dp padding lies inside the tap and ripple area.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With the default Unspecified colour, the icon falls back to the current content colour.
        Icon(icon, contentDescription = null, tint = color.takeOrElse { LocalContentColor.current })
        Spacer(Modifier.width(16.dp))
        Column {
            // An Unspecified colour lets Text use the style's colour or the local content colour,
            // so only a passed colour overrides it.
            Text(text, color = color, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) {
                // The subtitle keeps its own muted colour whatever colour is passed.
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
