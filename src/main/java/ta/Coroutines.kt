// Passes the minified name ta.c_2 on to the real kotlinx.coroutines.CoroutineScope.
package ta

typealias c_2 = kotlinx.coroutines.CoroutineScope
