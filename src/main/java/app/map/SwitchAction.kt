/*
 * Runs a no-argument action chosen by opcode. Each case casts target to the type it expects. Most
 * cases start a coroutine on that view model's scope only when the current UI state passes a
 * check. The others launch the image-only media picker or clear the activity's pending venue id.
 * Every case returns Unit. An opcode outside the listed set throws IllegalStateException, and a
 * target of the wrong type fails at the cast.
 */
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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher

class SwitchAction(val target: Any?, val opcode: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (opcode) {
            3 -> with(target as PlaceCreateViewModel2) {
                val value = uiState.value
                // The save coroutine starts only when the name is not blank and the state
                // reports itself valid; otherwise nothing happens and Unit is returned.
                if (!value.title.isBlank() && value.isValid) {
                    viewModelScope.launch(block = DispatchingSuspendLambda(this, value, null, 17) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            4 -> with(target as PlaceCreateViewModel) {
                val value = uiState.value
                if (!value.title.isBlank()) {
                    // Unlike opcode 3, this case needs only a non-blank title; isValid is not
                    // checked.
                    viewModelScope.launch(block = DispatchingSuspendLambda(this, value, null, 18) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            // The picker result goes to the launcher's registered callback, not back to this call.
            6 -> {
                (target as ActivityResultLauncher<Any?>).launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                Unit
            }
            8 -> with(target as ProfileViewModel) {
                if (uiState.value.isAuthenticated) {
                    // The task runs only while the state reports the user as authenticated.
                    viewModelScope.launch(block = SuspendTask(this) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            10 -> with(target as ReviewCreateViewModel) {
                val value = uiState.value
                // Only ratings from 1 to 5 inclusive pass: a rating of 0 or 6 launches nothing,
                // while 5 starts the task.
                if (value.rating in 1..5) {
                    viewModelScope.launch(block = CoroutineTask(this, value, null, 12) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            11 -> with(target as ReviewEditViewModel) {
                val value = uiState.value
                if (value.rating in 1..5) {
                    // This uses the same 1..5 rule as opcode 10, but runs an ActionTask.
                    viewModelScope.launch(block = ActionTask(this, value, null, 9) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            // Only the activity's pending venue id is cleared; nothing else changes.
            14 -> {
                (target as MainActivity).pendingVenueId.value = null
                Unit
            }
            else -> throw IllegalStateException("Unknown opcode: $opcode")
        }
    }
}
