/*
 * Zero-argument callbacks for screen buttons, where kind picks one fixed navigation step: open
 * Profile, Favorites, Settings or Search, go up, or return to PlaceList; kinds above 13 also go
 * up.
 */
package app.nav2

import androidx.navigation.NavController

internal class NavPopAction(
  private val navController: NavController,
  private val kind: Int
) : () -> Unit {

  override fun invoke() {
    when (kind) {
      0 -> navController.navigate(route = Profile)
      1 -> navController.navigate(route = Favorites)
      2 -> navController.navigateUp()
      // With inclusive false, PlaceList stays on top; if it is not on the back stack, nothing is
      // popped.
      3 -> navController.popBackStack(route = PlaceList, inclusive = false)
      4 -> navController.navigate(route = Settings)
      5 -> navController.navigate(route = Favorites)
      6 -> navController.navigateUp()
      7 -> navController.navigate(route = Favorites)
      8 -> navController.navigateUp()
      9 -> navController.navigate(route = Search)
      10 -> navController.navigateUp()
      11 -> navController.navigateUp()
      12 -> navController.navigateUp()
      13 -> navController.navigateUp()
      else -> navController.navigateUp()
    }
  }
}
