/*
 * Keeps the place-create form in a MutableStateFlow that the screen reads through the read-only
 * uiState. Every change replaces the state with a copy.
 */
package app.place2

import androidx.lifecycle.ViewModel
import app.places.PlaceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** Creating a place; SwitchAction opcode 3 saves it (DispatchingSuspendLambda kind 17). */
@HiltViewModel
class PlaceCreateViewModel2 @Inject constructor(
    val placeRepository: PlaceRepository,
) : ViewModel() {

    /**
     * The state is public so that SwitchAction can drive the save; screens collect only uiState.
     */
    val state = MutableStateFlow(PlaceCreateUiState())
    val uiState = state.asStateFlow()

    /** Input past the counters' limits (80 and 200) is ignored. */
    fun updateTitle(title: String) {
        // A rejected title keeps the old value, so the field does not change on screen.
        if (title.length <= 80) state.update { it.copy(title = title) }
    }

    fun updateSubtitle(subtitle: String) {
        if (subtitle.length <= 200) state.update { it.copy(subtitle = subtitle) }
    }

    /**
     * Both coordinates are set together, which makes isValid true.
     */
    fun updateLocation(lat: Double, lng: Double) {
        state.update { it.copy(lat = lat, lng = lng) }
    }
}
