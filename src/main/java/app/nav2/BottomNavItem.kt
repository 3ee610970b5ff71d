package app.nav2

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Data class for a bottom navigation item.
 */
data class BottomNavItem(
  val route: Route,
  val icon: ImageVector,
  @StringRes val labelResId: Int
)
