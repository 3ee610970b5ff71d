/*
 * Keeps the profile screen's state in one MutableStateFlow and starts two collectors on creation,
 * which feed it from the repository's user channel and user flow. It changes the state through tab
 * selection, refresh and review deletion.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.map.SwitchAction
import app.map.SwitchFunction
import app.places.PlaceRepository
import app.places.ReviewRepository
import app.places.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Profil ekranının durumunu tutar ve `UserRepository` kullanıcı akışlarını toplar.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    val authRepository: UserRepository,
    val placeRepository: PlaceRepository,
    val reviewRepository: ReviewRepository,
) : ViewModel() {
    /**
     * The initial state is signed out, on tab 0, with empty lists, not loading and no error.
     */
    val uiState = MutableStateFlow(
        ProfileUiState(
            user = null,
            isAuthenticated = false,
            selectedTab = 0,
            places = emptyList(),
            reviews = emptyList(),
            isLoading = false,
            error = null,
        )
    )

    /**
     * This is a read-only view over the same flow, not a separate stream.
     */
    val events = uiState.asStateFlow()
    init {
        // Each collector gets its own launch because collect suspends while its source stays open.
        // Run in sequence, the second would not start until the first ended.
        viewModelScope.launch {
            LoadProfileCoroutine(0, this@ProfileViewModel).run()
        }
        viewModelScope.launch { LoadProfileCoroutine(1, this@ProfileViewModel).run() }
    }

    /**
     * The index is not range-checked. copy keeps every other field unchanged.
     */
    fun selectTab(index: Int) = uiState.update { it.copy(selectedTab = index) }

    /** Reloads my places and reviews (SuspendTask branch 1), only when signed in. */
    fun refresh() = SwitchAction(this, 8).invoke()

    fun deleteReview(reviewId: String) = SwitchFunction(this, 10).invoke(reviewId)
}
