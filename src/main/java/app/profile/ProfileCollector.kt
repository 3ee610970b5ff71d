package app.profile

import com.callevo.obvivik.data.model.AppUser
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Variant 0 receives the signed-in Firebase user (null when signed out) and reloads my places and
 * reviews; variant 1 receives the cached profile.
 */
class ProfileCollector(val viewModel: ProfileViewModel, val variant: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                viewModel.uiState.update { it.copy(isAuthenticated = value != null) }
                viewModel.refresh()
            }
            else -> viewModel.uiState.update { it.copy(user = value as AppUser?) }
        }
    }
}
