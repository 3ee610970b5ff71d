package app.coroutine

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.auth.AuthUiState
import app.auth.AuthViewModel
import app.place2.PlaceCreateUiState
import app.place2.PlaceCreateViewModel
import app.place2.PlaceCreateViewModel2
import app.place2.PlaceEditUiState
import com.alperalbayrak.fountainpen.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

/**
 * Suspend body launched from several places; kind selects it. 0 leaves the auth screen once signed
 * in, 2 tells that the reset email was sent, 7 signs in or creates the account, 17 and 18 save a
 * new or an edited place. The completion argument is always null at the launch sites.
 */
class DispatchingSuspendLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(first, second, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // first: the back action, second: the auth screen's state.
            0 -> if (((second as State<*>).value as AuthUiState).signedIn) (first as () -> Unit)()
            // first: the snackbar host, second: a context for the text, third: the auth screen's state.
            2 -> if (((third as State<*>).value as AuthUiState).resetEmailSent) {
                (first as SnackbarHostState).showSnackbar((second as Context).getString(R.string.auth_reset_email_sent))
            }
            // first: the view model, second: the state taken when submit was pressed.
            7 -> with(first as AuthViewModel) {
                val current = second as AuthUiState
                state.update { it.copy(isLoading = true) }
                try {
                    if (current.isCreateAccount) {
                        firebaseAuth.createUserWithEmailAndPassword(current.email, current.password).await()
                    } else {
                        firebaseAuth.signInWithEmailAndPassword(current.email, current.password).await()
                    }
                    authRepository.syncCurrentUser()
                    state.update { it.copy(isLoading = false, signedIn = true) }
                } catch (e: Exception) {
                    // The message is shown in the snackbar, which then clears it.
                    state.update { it.copy(isLoading = false, message = e.message) }
                }
            }
            // first: the place-create view model, second: its state when save was pressed.
            17 -> with(first as PlaceCreateViewModel2) {
                val current = second as PlaceCreateUiState
                state.update { it.copy(isSubmitting = true) }
                try {
                    placeRepository.createPlace(current.title, current.subtitle, current.lat!!, current.lng!!)
                    state.update { it.copy(isSubmitting = false, saved = true) }
                } catch (e: Exception) {
                    state.update { it.copy(isSubmitting = false, message = e.message) }
                }
            }
            // first: the place-edit view model, second: its state when save was pressed.
            18 -> with(first as PlaceCreateViewModel) {
                val current = second as PlaceEditUiState
                searchState.update { it.copy(isSubmitting = true) }
                try {
                    placeRepository.updatePlace(placeId, current.title, current.description)
                    searchState.update { it.copy(isSubmitting = false, saved = true) }
                } catch (e: Exception) {
                    searchState.update { it.copy(isSubmitting = false, message = e.message) }
                }
            }
        }
    }
}
