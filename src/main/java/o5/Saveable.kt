// Passes the minified name o5.o_2 on to the real androidx.compose.runtime.saveable.Saver.
package o5

typealias o_2 = androidx.compose.runtime.saveable.Saver<*, *>
