// Passes the minified name r9.t_2.a on to the real kotlin.collections.EmptyList (emptyList()).
package r9

object t_2 {
    @JvmField val a: List<Any?> = emptyList()
}
