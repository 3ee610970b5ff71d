package app.auth

import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.MapType

/**
 * Click action on a state holder: kind 0 flips a Boolean (show or hide the password), kind 4
 * switches the picker's map between normal and satellite, and the other kinds (10, 17 and 20, the
 * dismiss and cancel buttons of dialogs) set a Boolean to false.
 */
class StateActionLambda(val state: MutableState<Any?>, val kind: Int) : () -> Unit {

    override fun invoke() {
        state.value = when (kind) {
            0 -> !(state.value as Boolean)
            4 -> if (state.value == MapType.NORMAL) MapType.SATELLITE else MapType.NORMAL
            else -> false
        }
    }
}
