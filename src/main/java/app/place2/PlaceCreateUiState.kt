package app.place2

/**
 * The place-create form: its name (title) and description (subtitle), the picked location, and the
 * save: isSubmitting while it runs, message when it failed, saved once the place exists.
 */
data class PlaceCreateUiState(
    val title: String = "",
    val subtitle: String = "",
    val isSubmitting: Boolean = false,
    val message: String? = null,
    val saved: Boolean = false,
    val lat: Double? = null,
    val lng: Double? = null,
) {
    /** A place can be saved only at a picked location. */
    val isValid: Boolean get() = lat != null && lng != null
}

/**
 * The place-edit form: the place's title and description (its subtitle), isLoading while the place
 * loads, isSubmitting while the save runs, message when either failed, saved once it is updated.
 */
data class PlaceEditUiState(
    val title: String = "",
    val description: String = "",
    val isLoading: Boolean = false,
    val message: String? = null,
    val isSubmitting: Boolean = false,
    val saved: Boolean = false,
)
