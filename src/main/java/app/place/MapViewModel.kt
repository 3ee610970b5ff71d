package app.place

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.geo.Viewport
import app.places.PlaceRepository
import app.places.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MapViewModel(
    context: Context,
    private val placeRepository: PlaceRepository,
    private val authRepository: UserRepository,
) : ViewModel() {

    val _uiState = MutableStateFlow(MapUiState())
    val uiState = _uiState.asStateFlow()

    private val prefs: SharedPreferences = context.getSharedPreferences("map_position", Context.MODE_PRIVATE)

    private var loadJob: Job? = null
    private var lastViewport: Viewport? = null
    private var lastZoom: Float = 0f

    /**
     * Clears any earlier error first. On failure the previous places stay shown, and error holds
     * the exception message, which may be null.
     */
    suspend fun loadPlaces(viewport: Viewport, z: Float) {
        _uiState.update { state -> state.copy(isLoading = true, error = null) }
        try {
            val places = placeRepository.getPlacesInViewport(viewport)
            // Viewport and zoom are recorded only after a successful fetch, so they always
            // describe the places on screen.
            lastViewport = viewport
            lastZoom = z
            _uiState.update { it.copy(places = places, isLoading = false) }
        } catch (e: Exception) {
            _uiState.update { it.copy(error = e.message, isLoading = false) }
        }
    }

    fun toggleList() {
        _uiState.update { it.copy(showList = !it.showList) }
    }
}
