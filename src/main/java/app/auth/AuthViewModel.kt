/*
 * Keeps the auth form state in a MutableStateFlow and exposes it read-only as uiState.
 * AuthActionHandler writes edits into state with copy. submit launches the request in
 * viewModelScope, so the request is cancelled when the ViewModel is cleared.
 */
package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.DispatchingSuspendLambda
import app.places.UserRepository
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ### 로그인, 회원가입 과정을 처리하고, 인증 화면의 상태를 관리해주는 ViewModel
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    val authRepository: UserRepository,
    val firebaseAuth: FirebaseAuth
) : ViewModel() {

    val state = MutableStateFlow(
        AuthUiState(
            email = "",
            password = "",
            isLoading = false,
            message = null,
            signedIn = false,
            isCreateAccount = false,
            resetEmailSent = false
        )
    )

    val uiState = state.asStateFlow()

    fun submit() {
        val current = state.value
        // 이메일과 비밀번호가 모두 입력된 경우에만 요청을 보냄
        if (current.email.isBlank() || current.password.isBlank()) {
            return
        }

        // The launched block is given the snapshot read above, not the flow itself.
        viewModelScope.launch(
            block = DispatchingSuspendLambda(this, current, null, 7)
        )
    }
}
