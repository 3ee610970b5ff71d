/*
 * Holds the settings state in one flow that SettingsScreen collects and renders.
 */
package app.settings

import androidx.lifecycle.ViewModel
import app.places.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/** Sign out (SignOutAction) and account deletion (TaskLambda kind 4) write this state. */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    @JvmField val authRepository: UserRepository,
) : ViewModel() {
    /**
     * Starts with no loading, no error and both done flags false.
     */
    @JvmField
    val uiState = MutableStateFlow(SettingsUiState())
}

/**
 * SettingsScreen leaves when either done flag is true.
 */
data class SettingsUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSignedOut: Boolean = false,
    val isAccountDeleted: Boolean = false,
)
