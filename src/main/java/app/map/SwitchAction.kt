package app.map

import app.background.CoroutineTask
import app.coroutine.ActionTask
import app.coroutine.DispatchingSuspendLambda
import app.place2.PlaceCreateViewModel
import app.place2.PlaceCreateViewModel2
import app.profile.ProfileViewModel
import app.profile.SuspendTask
import app.review.ReviewCreateViewModel
import app.review.ReviewEditViewModel
import com.callevo.obvivik.MainActivity
import p0.*

/**
 * Runs one of several unrelated actions picked by opcode; each branch casts target to the type it
 * needs, so a mismatched target throws ClassCastException. Any opcode above 14 lands in the final
 * else branch.
 */
class SwitchAction(val target: Any?, val opcode: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (opcode) {
            3 -> with(target as PlaceCreateViewModel2) {
                val value = uiState.value
                // The save coroutine starts only when la.j_2.z0 rejects the name and the state
                // reports itself valid; otherwise nothing happens and Unit is returned.
                if (!la.j_2.z0(value.title) && value.isValid) {
                    oa.e0_2.v(androidx.lifecycle.n0_2.i(this), null, DispatchingSuspendLambda(this, value, null, 17), 3)
                }
                Unit
            }
            4 -> with(target as PlaceCreateViewModel) {
                val value = uiState.value
                // Same as opcode 3 but without the isValid check.
                if (!la.j_2.z0(value.title)) {
                    oa.e0_2.v(androidx.lifecycle.n0_2.i(this), null, DispatchingSuspendLambda(this, value, null, 18), 3)
                }
                Unit
            }
            6 -> {
                (target as c.h).a(f8.d_2.i())
                Unit
            }
            8 -> with(target as ProfileViewModel) {
                if (uiState.value.isAuthenticated) {
                    oa.e0_2.v(androidx.lifecycle.n0_2.i(this), null, SuspendTask(this), 3)
                }
                Unit
            }
            10 -> with(target as ReviewCreateViewModel) {
                val value = uiState.value
                // The create coroutine starts only for ratings 1 to 5; any other rating does
                // nothing.
                if (value.rating in 1..5) {
                    oa.e0_2.v(androidx.lifecycle.n0_2.i(this), null, CoroutineTask(this, value, null, 12), 3)
                }
                Unit
            }
            11 -> with(target as ReviewEditViewModel) {
                val value = uiState.value
                if (value.rating in 1..5) {
                    oa.e0_2.v(androidx.lifecycle.n0_2.i(this), null, ActionTask(this, value, null, 9), 3)
                }
                Unit
            }
            14 -> {
                (target as MainActivity).pendingVenueId.value = null
                Unit
            }
            else -> throw IllegalStateException("Unknown opcode: $opcode")
        }
    }
}
