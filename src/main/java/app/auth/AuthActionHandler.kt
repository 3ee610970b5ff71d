/*
 * Serves as a callback that takes one input: kind 0 writes the String input into email, kind 1
 * calls submit, and any other kind writes it into password.
 */
package app.auth

import kotlinx.coroutines.flow.update

class AuthActionHandler(val viewModel: AuthViewModel, val kind: Int) : (Any?) -> Any {

    override fun invoke(input: Any?): Any = when (kind) {
        0 -> {
            val address = input as String
            viewModel.state.update { it.copy(email = address) }
        }
        1 -> viewModel.submit()
        else -> {
            val code1 = input as String
            viewModel.state.update { it.copy(password = code1) }
        }
    }
}
