/*
 * Immutable form state, replaced as a whole through copy on each edit.
 */
package app.auth

data class AuthUiState(
    val email: String,
    val password: String,
    val isLoading: Boolean,
    val message: String?,
    val signedIn: Boolean,
    val isCreateAccount: Boolean,
    val resetEmailSent: Boolean
)
