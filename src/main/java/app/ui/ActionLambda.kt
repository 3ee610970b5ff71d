package app.ui

import androidx.compose.runtime.MutableState

/** The sign-in prompt's confirm button: closes the prompt ([shown]) and goes to sign in. */
class ActionLambda(private val onSignIn: () -> Unit, private val shown: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        shown.value = false
        onSignIn()
    }
}
