// The library-copy branch of NavPopAction (kind 3: navigation-runtime's popBackStack(route, inclusive = false)
// inlined with NavController internals), moved out of the build; the app calls NavController.popBackStack.
package app.nav2

import android.os.Bundle
import android.util.Log
import app.nav.NavBackStackEntry
import app.nav.NavController
import app.nav.NavDeepLink
import app.nav.Navigator

/**
 * For kind 3, pops the back stack down to the newest entry that matches the place-list route and
 * keeps that entry on the stack; any other kind does nothing.
 */
internal class NavPopAction(
  private val navController: NavController,
  private val kind: Int
) : () -> Unit {

  override fun invoke() {
    when (kind) {
      3 -> {
        // Pops back to the place list, keeping it on the back stack.
        val route = navController.createRoute(route = PlaceList)

        // Stays false when the back stack is empty or no entry matches, so listeners are told of a
        // change only after a real pop.
        var bl = false
        val backQueue = navController.backQueue

        // Needs both bundles to be non-null, otherwise false. Each key of the match's arguments
        // must also be in the entry's bundle. Where the destination declares a type for that key,
        // the two values must be equal by valueEquals. A key with no declared type only has to be
        // present.
        fun hasMatchingArgs(deepLinkMatch: NavDeepLink.DeepLinkMatch, bundle: Bundle?): Boolean {
          val matchingArgs = deepLinkMatch.matchingArgs
          if(bundle != null && matchingArgs != null) {
            for(key in matchingArgs.keySet()) {
              if(!bundle.containsKey(key)) {
                 return false
              }

              val argType = deepLinkMatch.destination.arguments[key]?.type

              val value1 = argType?.get(key = key, bundle = matchingArgs)

              val value2 = argType?.get(key = key, bundle = bundle)

              if(argType != null && !argType.valueEquals(value1 = value1, value2 = value2)) {
                return false
              }
            }

            return true
          }

          return false
        }

        // An exact route string match is enough on its own. Otherwise the route is matched as a
        // pattern, and the match counts only if it resolved to this entry's own destination and
        // the arguments agree.
        fun hasRoute(entry: NavBackStackEntry): Boolean {
          val destination = entry.destination

          val arguments = entry.arguments

          if(destination.route == route) {
            return true
          }

          val match = destination.matchRoute(route = route)

          if(match == null || destination != match.destination) {
            return false
          }

          return hasMatchingArgs(deepLinkMatch = match, bundle = arguments)
        }

        fun popUpTo(route: String?): Boolean {
          val arrayList = ArrayList<Navigator<*>>()

          // The navigator of each entry that findLast rejects is added to arrayList before the
          // matching entry stops the scan. popBackStackInternal then receives exactly the
          // navigators of the entries above the match.
          val find = backQueue.findLast { entry ->
            val found = hasRoute(entry = entry)

            if(!found) {
              arrayList.add(navController.navigatorProvider.get(entry.destination.navigatorName))
            }

            found
          }

          val destination = find?.destination

          val bl1 = if(destination != null) {
            // With inclusive = false the found entry stays on the stack. With saveState = false
            // the popped entries' state is not kept.
            navController.popBackStackInternal(navigators = arrayList,
                foundDestination = destination, inclusive = false, saveState = false)
          }
          else {
            // When no entry matches, the stack is left unchanged and only a log line is written.
            Log.i("NavController",
                "Ignoring popBackStack to route " + route +
                " as it was not found on the current back stack")

            false
          }

          return bl1
        }

        if(!backQueue.isEmpty()) {
          bl = popUpTo(route = route)
        }

        // The back stack change is announced only when popUpTo reports a pop.
        if(bl) {
          navController.notifyBackStackChanged()
        }
      }
    }
  }
}
