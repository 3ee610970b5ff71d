/*
 * Immutable map screen state: places, loading and too-large flags, error and list toggle.
 */
package app.place

import com.callevo.obvivik.data.model.Place

data class MapUiState(
    val places: List<Place> = emptyList(),
    val isLoading: Boolean = false,
    val isTooLarge: Boolean = false,
    val error: String? = null,
    val showList: Boolean = false,
)
