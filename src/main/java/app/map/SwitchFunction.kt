/*
 * Runs a one-argument callback chosen by opcode, casting target and p1 to what each case expects.
 * A marker forwards its place id to a stored function and returns true. A location forwards its
 * latitude and longitude. Text starts a SuspendTask on the profile view model's scope or on a
 * fresh IO scope. Unknown opcodes throw IllegalStateException.
 */
package app.map

import android.location.Location
import app.place.PlaceMarker
import app.profile.ProfileViewModel
import app.profile.SuspendTask
import com.callevo.obvivik.MainActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SwitchFunction(val target: Any?, val opcode: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            4 -> {
                val action = target as (Any?) -> Any?
                val item = p1 as PlaceMarker
                action.invoke(item.place.id)
                true
            }
            // A null location is skipped, but the call still returns Unit.
            8 -> {
                val action = target as (Any?, Any?) -> Any?
                (p1 as Location?)?.apply {
                    action.invoke(latitude, longitude)
                }
                Unit
            }
            10 -> with(target as ProfileViewModel) {
                val text = p1 as String
                viewModelScope.launch(block = SuspendTask(this, text, 0) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            13 -> {
                val activity = target as MainActivity
                val text = p1 as String
                // Each call creates a new scope, so this task is not cancelled with any view model
                // or activity lifecycle.
                CoroutineScope(Dispatchers.IO).launch(block = SuspendTask(activity, text, 20) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            else -> throw IllegalStateException("Unknown opcode: $opcode")
        }
    }
}
