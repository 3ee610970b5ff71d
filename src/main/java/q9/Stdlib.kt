// Passes the minified name q9.n_2.z on to the real kotlin.Result: throwOnFailure.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q9

object n_2 {
    /** Result.throwOnFailure: rethrows the exception a failed resume value carries. */
    @JvmStatic
    fun z(result: Any?) {
        if (result is Result<*>) result.getOrThrow() else Result<Any?>(result).getOrThrow()
    }
}
