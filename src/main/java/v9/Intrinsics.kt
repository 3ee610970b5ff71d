// Passes the minified name v9.a_2.COROUTINE_SUSPENDED on to the real kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED.
package v9

object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
