/*
 * Reducer that stores the given email after trimming it, replacing the email already in the state.
 */
package com.brinolix.opsgenie.ui.screens.login

internal class LoginViewModelNextEmailClicked(
    private val email: String
) : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState =
        currentState.copy(
            email = email.trim(),
        )
}
