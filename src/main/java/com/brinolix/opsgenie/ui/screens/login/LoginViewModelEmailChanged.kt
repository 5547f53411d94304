/*
 * Reducer that stores the given email as typed; LoginViewModelNextEmailClicked trims it later.
 */
package com.brinolix.opsgenie.ui.screens.login

internal class LoginViewModelEmailChanged(
    private val newEmail: String
) : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState =
        currentState.copy(
            email = newEmail,
        )
}
