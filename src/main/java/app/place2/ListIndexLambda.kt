/*
 * Function object that, by kind, either indexes items with a numeric argument and returns null, or
 * calls each item as a function with the argument and returns Unit.
 */
package app.place2

class ListIndexLambda(
    private val kind: Int,
    private val items: List<*>,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Index lookups for the lazy list; they yield no value.
            0, 1, 2, 3, 4, 5, 6, 7 -> {
                val intValue: Int = (o as Number).toInt()
                items[intValue]
            }
            else -> {
                for (item in items) {
                    @Suppress("UNCHECKED_CAST")
                    (item as (Any?) -> Any?).invoke(o)
                }
                return Unit
            }
        }
        return null
    }
}
