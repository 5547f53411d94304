/*
 * Reducer that stores the given password as typed, with no trimming or validation applied.
 */
package com.brinolix.opsgenie.ui.screens.login

internal class LoginViewModelPasswordChanged(
    private val newPassword: String
) : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState =
        currentState.copy(
            password = newPassword,
        )
}
