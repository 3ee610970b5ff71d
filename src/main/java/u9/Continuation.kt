// Passes the minified name u9.c_2 on to the real kotlin.coroutines.Continuation.
package u9

typealias c_2 = kotlin.coroutines.Continuation<Any?>
