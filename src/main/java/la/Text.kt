// Passes the minified name la.j_2.z0 on to the real kotlin.text.StringsKt.isBlank.
package la

object j_2 {
    @JvmStatic
    fun z0(text: CharSequence): Boolean = text.isBlank()
}
