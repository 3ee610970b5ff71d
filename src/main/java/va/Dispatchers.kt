// Passes the minified name va.d_2.c on to the real kotlinx.coroutines.Dispatchers.IO.
package va

object d_2 {
    @JvmField val c: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
