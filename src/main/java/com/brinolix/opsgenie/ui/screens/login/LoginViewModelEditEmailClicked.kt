/*
 * Reducer that clears both the customer name and the password, while keeping the email.
 */
package com.brinolix.opsgenie.ui.screens.login

internal object LoginViewModelEditEmailClicked : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState = currentState.copy(
        customerName = "",
        password = "",
    )
}
