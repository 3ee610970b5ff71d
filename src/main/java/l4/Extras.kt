// Passes the minified name l4.a_2.b on to the real androidx.lifecycle.viewmodel.CreationExtras.Empty.
package l4

object a_2 {
    @JvmField val b: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
