/*
 * One callable class supplies the content for many screens and picks which composable to call by
 * kind. Each branch casts target to a NavController and wraps it in NavPopAction or
 * NavGraphActions objects, each given its own number. The last branch is different: it treats
 * target as a list of page titles. Kinds 6 and 4 work together through the saved state handle. The
 * picker's ResultCallback writes picked_lat and picked_lng into the previous entry, and kind 4
 * reads them back.
 */
package app.nav2

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.cache.IconCache
import app.icons.Icons
import app.loader.ShapeClip
import app.map.util.LocationPickerScreen as LocationPicker
import app.map.util.ViewModelScreen as ViewModelBackHandler
import app.resources.StringResources
import app.ui.helpers.AppUtils

/**
 * target must match the kind: a NavController for kinds 0 to 9 and an ArrayList for any other
 * kind, or the cast throws.
 */
class `RouteContentLambda`(val target: Any, val `kind`: `Int`) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Only argument and composer are used. scope and changed are ignored, and each composable gets
     * 0 as its last argument.
     */
    override fun invoke(scope: Any?, argument: Any?, composer: Any?, changed: Any?): `Any`? {
        when (kind) {
            0 -> {
                IconCache.BindToolbarTabs(
                    NavPopAction(target as NavController, 2),
                    NavPopAction(target as NavController, 3),
                    null,
                    composer as Composer, 0
                )
            }
            1 -> {
                IconCache.ToolbarWithInput(
                    NavGraphActions(target as NavController, 2),
                    NavPopAction(target as NavController, 0),
                    NavPopAction(target as NavController, 1),
                    null,
                    composer as Composer, 0
                )
            }
            2 -> {
                ShapeClip.ClipButtons(
                    NavGraphActions(target as NavController, 3),
                    NavPopAction(target as NavController, 4),
                    NavPopAction(target as NavController, 5),
                    null,
                    composer as Composer, 0
                )
            }
            3 -> {
                // The mode 0 callback lets this screen open the review editor from a review id and
                // a place id.
                AppUtils.PlaceNavigation(
                    NavPopAction(target as NavController, 6),
                    NavGraphActions(target as NavController, 4),
                    NavGraphActions(target as NavController, 5),
                    ResultCallback(target as NavController, 0),
                    NavPopAction(target as NavController, 7),
                    null,
                    composer as Composer, 0
                )
            }
            4 -> {
                val entry = argument as NavBackStackEntry
                with(entry.savedStateHandle) {
                    // Coordinates handed back by the location picker, if any
                    val latitude = get<Double>("picked_lat")
                    val longitude = get<Double>("picked_lng")
                    // Both coordinates are null when no value was stored, for example before the
                    // picker has returned.
                    AppUtils.AddReviewScreen(
                        NavPopAction(target as NavController, 8),
                        NavPopAction(target as NavController, 9),
                        latitude, longitude,
                        null,
                        composer as Composer, 0
                    )
                }
            }
            5 -> {
                StringResources.SaveButton(
                    NavPopAction(target as NavController, 10),
                    null,
                    composer as Composer, 0
                )
            }
            6 -> {
                // The mode 1 callback stores the picked coordinates on the previous entry and pops
                // back to it.
                LocationPicker(
                    NavPopAction(target as NavController, 11),
                    ResultCallback(target as NavController, 1),
                    composer as Composer, 0
                )
            }
            7 -> {
                Icons.ActionIcon(
                    NavPopAction(target as NavController, 12),
                    null,
                    composer as Composer, 0
                )
            }
            8 -> {
                IconCache.ToolbarAction(
                    NavPopAction(target as NavController, 13),
                    null,
                    composer as Composer, 0
                )
            }
            9 -> {
                ViewModelBackHandler(
                    NavPopAction(target as NavController, 14),
                    null,
                    composer as Composer, 0
                )
            }
            else -> {
                // Pager page content: the argument is the page index
                val page = argument as Int
                // For example, page 2 reads the third element. An index outside the list or a
                // non-String element throws.
                val item = (target as ArrayList<Any?>)[page] as String
                Icons.Header(item, composer as Composer, 0)
            }
        }
        // Unit is returned because the invoke signature returns Any?.
        return Unit
    }
}
