package app.auth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Kind 0 sends a password reset email to the entered address, 1 submits, and any other kind
 * switches between signing in and creating an account.
 */
class AuthViewModelAction(val viewModel: AuthViewModel, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> viewModel.viewModelScope.launch {
                try {
                    viewModel.firebaseAuth.sendPasswordResetEmail(viewModel.state.value.email).await()
                    viewModel.state.update { it.copy(resetEmailSent = true) }
                } catch (e: Exception) {
                    viewModel.state.update { it.copy(message = e.message) }
                }
            }
            1 -> viewModel.submit()
            else -> viewModel.state.update { it.copy(isCreateAccount = !it.isCreateAccount) }
        }
    }
}
