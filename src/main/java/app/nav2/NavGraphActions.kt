/*
 * Supplies the lambdas a navigation host needs, chosen by kind. Kind 0 fills in NavOptions for
 * switching between top-level screens, and kind 1 builds the graph by registering each typed route
 * with its Compose content. Higher kinds take a place id string and navigate to a detail,
 * review-create or edit screen. Each branch casts its argument to the type that kind expects, so
 * every instance must be paired with the matching builder or value.
 */
package app.nav2

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.get
import app.nav.compose.ComposeDestination
import androidx.navigation.compose.ComposeNavigator

/**
 * One class stands in for several lambdas; kind is fixed at construction and decides which branch
 * invoke runs on every call.
 */
internal class NavGraphActions(
  private val navController: NavController,
  private val kind: Int
) : (Any?) -> Unit {

  override fun invoke(lhsValue: Any?) {
    when (kind) {
      0 -> {
        // Throws ClassCastException if this instance is handed anything other than a
        // NavOptionsBuilder.
        lhsValue as NavOptionsBuilder

        // Pops up to the graph's start destination, keeping it and saving the popped state. Then
        // launchSingleTop avoids a second copy of the target on top, and restoreState restores any
        // state previously saved for it.
        lhsValue.popUpTo(navController.graph.findStartDestination().id) {}

        // This builder only supplies the inclusive and saveState flags, which are copied into
        // popUpToInclusive and popUpToSaveState.
        val popupToBuilder = PopUpToBuilder()

        popupToBuilder.saveState = true

        // Calls popUpTo again on the id the first call stored, so the target stays the start
        // destination while saveState becomes true and inclusive keeps the builder's default of
        // false, leaving the start destination on the stack.
        lhsValue.popUpTo(lhsValue.popUpToId) { inclusive = popupToBuilder.inclusive; saveState = popupToBuilder.saveState }

        lhsValue.launchSingleTop = true

        lhsValue.restoreState = true
      }
      1 -> {
        lhsValue as NavGraphBuilder

        // The navigator provider is read once, and each destination below looks up the same
        // ComposeNavigator from it by class.
        val provider = lhsValue.provider

        // Each ComposeDestination binds a route class to restartable composable content;
        // RouteContentLambda receives the shared navController and a kind naming the screen,
        // numbered 1 to 9 in this order with Settings last using 0.
        val destination = ComposeDestination(
          navigator = provider.get(clazz =
            ComposeNavigator::class) as ComposeNavigator,

          route = Home::class, content = composableLambdaInstance(key = -1148542805,
              tracked = true, block = RouteContentLambda(navController, kind = 1))
          )

        // Registering the destination on the graph being built is what lets a later navigate call
        // with Home resolve to it.
        lhsValue.addDestination(destination = destination)

        val destination1 = ComposeDestination(
          navigator = provider.get(clazz =
            ComposeNavigator::class) as ComposeNavigator,

          route = PlaceList::class, content = composableLambdaInstance(key = -790138782,
              tracked = true, block = RouteContentLambda(navController, kind = 2))
          )

        lhsValue.addDestination(destination = destination1)

        val destination2 = ComposeDestination(
          navigator = provider.get(clazz =
            ComposeNavigator::class) as ComposeNavigator,

          route = PlaceDetail::class, content = composableLambdaInstance(key = 307179107,
              tracked = true, block = RouteContentLambda(navController, kind = 3))
          )

        lhsValue.addDestination(destination = destination2)

        val destination3 = ComposeDestination(
          navigator = provider.get(clazz =
            ComposeNavigator::class) as ComposeNavigator,

          route = Profile::class, content = composableLambdaInstance(key = 1404496996,
              tracked = true, block = RouteContentLambda(navController, kind = 4))
          )

        lhsValue.addDestination(destination = destination3)

        val destination4 = ComposeDestination(
          navigator = provider.get(clazz =
            ComposeNavigator::class) as ComposeNavigator,

          route = PlaceEdit::class, content = composableLambdaInstance(key = -1793152411,
              tracked = true, block = RouteContentLambda(navController, kind = 5))
          )

        lhsValue.addDestination(destination = destination4)

        val destination5 = ComposeDestination(
          navigator = provider.get(clazz =
            ComposeNavigator::class) as ComposeNavigator,

          route = Search::class, content = composableLambdaInstance(key = -695834522,
              tracked = true, block = RouteContentLambda(navController, kind = 6))
          )

        lhsValue.addDestination(destination = destination5)

        val destination6 = ComposeDestination(
          navigator = provider.get(clazz =
            ComposeNavigator::class) as ComposeNavigator,

          route = ReviewCreate::class, content = composableLambdaInstance(key = 401483367,
              tracked = true, block = RouteContentLambda(navController, kind = 7))
          )

        lhsValue.addDestination(destination = destination6)

        val destination7 = ComposeDestination(
          navigator = provider.get(clazz =
            ComposeNavigator::class) as ComposeNavigator,

          route = ReviewEdit::class, content = composableLambdaInstance(key = 1498801256,
              tracked = true, block = RouteContentLambda(navController, kind = 8))
          )

        lhsValue.addDestination(destination = destination7)

        val destination8 = ComposeDestination(
          navigator = provider.get(clazz =
            ComposeNavigator::class) as ComposeNavigator,

          route = Favorites::class, content = composableLambdaInstance(key = -1698848151,
              tracked = true, block = RouteContentLambda(navController, kind = 9))
          )

        lhsValue.addDestination(destination = destination8)

        val destination9 = ComposeDestination(
          navigator = provider.get(clazz =
            ComposeNavigator::class) as ComposeNavigator,

          route = Settings::class, content = composableLambdaInstance(key = -601530262,
              tracked = true, block = RouteContentLambda(navController, kind = 0))
          )

        lhsValue.addDestination(destination = destination9)
      }
      // Kinds 2 and 3 behave the same, e.g. "42" pushes PlaceDetail(placeId = "42"); a null or
      // non-String argument throws on the cast.
      2 -> navController.navigate(route = PlaceDetail(placeId = lhsValue as String))
      3 -> navController.navigate(route = PlaceDetail(placeId = lhsValue as String))
      4 -> navController.navigate(route = ReviewCreate(placeId = lhsValue as String))
      else -> navController.navigate(route = PlaceEdit(placeId = lhsValue as String))
    }
  }
}
