/*
 * Holds the map screen state in a StateFlow and loads places for a viewport from the repository
 * unless the viewport is too large. It records the viewport and zoom of the last successful load.
 */
package app.place

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.maps.ViewportBounds as Viewport
import app.places.PlaceRepository
import app.places.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class MapViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val placeRepository: PlaceRepository,
    val authRepository: UserRepository,
) : ViewModel() {

    val _uiState = MutableStateFlow(MapUiState())
    val uiState = _uiState.asStateFlow()

    private val prefs: SharedPreferences = context.getSharedPreferences("map_position", Context.MODE_PRIVATE)

    private var loadJob: Job? = null
    private var lastViewport: Viewport? = null
    private var lastZoom: Float = 0f
    private val maxSpan = 2.0

    suspend fun loadPlaces(viewport: Viewport, z: Float) {
        // An area wider or taller than maxSpan degrees is not fetched; the map asks to zoom in.
        val isTooLarge = viewport.neLat - viewport.swLat > maxSpan || viewport.neLng - viewport.swLng > maxSpan
        // Any old error is cleared first. isLoading is set only when a fetch will follow, and
        // existing places stay as they are.
        _uiState.update { state -> state.copy(isLoading = !isTooLarge, isTooLarge = isTooLarge, error = null) }
        // A viewport from latitude 10.0 to 12.5 spans 2.5 degrees, which is over maxSpan 2.0, so
        // this returns with isTooLarge true and no fetch.
        if (isTooLarge) return
        try {
            val places = placeRepository.getPlacesInViewport(viewport)
            // lastViewport and lastZoom are updated only after a successful fetch.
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
