/*
 * Holds the editable title and description for a place form in a StateFlow. Changes that go past
 * the length limits are rejected. The place id comes from the PlaceEdit navigation route, and a
 * task is started in viewModelScope when the view model is created.
 */
package app.place2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.nav2.PlaceEdit
import app.obvivik.task.TaskLambda
import app.places.PlaceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PlaceCreateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val placeRepository: PlaceRepository
) : ViewModel() {

    /**
     * Read from the PlaceEdit route arguments saved in savedStateHandle when the view model is
     * constructed.
     */
    val placeId = savedStateHandle.toRoute<PlaceEdit>().placeId

    val searchState = MutableStateFlow(
        PlaceEditUiState("", "", false, null, false)
    )

    /**
     * A read-only view of searchState for the UI; changes go only through the update methods.
     */
    val uiState = searchState.asStateFlow()

    /** Input past the counters' limits (80 and 200) is ignored. */
    fun updateTitle(title: String) {
        // update applies the copy atomically, so concurrent edits to other fields are not lost.
        if (title.length <= 80) searchState.update { it.copy(title = title) }
    }

    fun updateDescription(description: String) {
        if (description.length <= 200) searchState.update { it.copy(description = description) }
    }

    init {
        // The task is launched in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            TaskLambda(this@PlaceCreateViewModel, 1).invoke(this)
        }
    }
}
