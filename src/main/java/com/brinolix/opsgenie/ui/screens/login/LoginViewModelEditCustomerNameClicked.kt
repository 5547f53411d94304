/*
 * Reducer that clears only the password, keeping the email and customer name as they are.
 */
package com.brinolix.opsgenie.ui.screens.login

internal object LoginViewModelEditCustomerNameClicked : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState = currentState.copy(
        password = "",
    )
}
