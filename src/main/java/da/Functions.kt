// Passes the minified function types of package da on to the real kotlin.jvm.functions types (Function0, Function1, Function2, Function3 whose invoke the minified code names c).
package da

typealias a_2 = () -> Any?
typealias c_2 = (Any?) -> Any?
typealias e_2 = (Any?, Any?) -> Any?

/** Function3 whose invoke the minified classes implement under the name c. */
interface f_2 : (Any?, Any?, Any?) -> Any? {
    fun c(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = c(p1, p2, p3)
}
