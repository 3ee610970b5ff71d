/*
 * Acts as a one-argument predicate: it casts the input to Destination and returns true only when
 * the controller's backStackIdMap has no entry for its id, whatever the mode.
 */
package app.nav

import kotlin.jvm.internal.Lambda

class DestinationFilter(
    val controller: NavigationController,
    val mode: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(
        o: Any?
    ): Any? {
        return when (mode) {
            0 -> {
                !controller.backStackIdMap.containsKey((o as Destination).id)
            }

            else -> {
                !controller.backStackIdMap.containsKey((o as Destination).id)
            }
        }
    }

}
