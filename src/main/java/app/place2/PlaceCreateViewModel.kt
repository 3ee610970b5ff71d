package app.place2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.nav2.PlaceEdit
import app.places.PlaceRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PlaceCreateViewModel(
    savedStateHandle: SavedStateHandle,
    private val placeRepository: PlaceRepository
) : ViewModel() {

    /**
     * The placeId comes from the PlaceEdit route arguments held in savedStateHandle.
     */
    private val placeId = savedStateHandle.toRoute<PlaceEdit>().placeId

    /**
     * Starts with empty strings, false flags and null.
     */
    private val searchState = MutableStateFlow(
        PlaceCreateUiState("", "", false, null, false)
    )

    /**
     * This is a read-only view; only this view model can change the state.
     */
    val searchFlow = searchState.asStateFlow()

    init {
        viewModelScope.launch {
        }
    }
}
