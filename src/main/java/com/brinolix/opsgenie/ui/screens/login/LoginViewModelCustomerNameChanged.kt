/*
 * Reducer that puts the given customer name into the state as typed;
 * LoginViewModelNextCustomerNameClicked trims it later.
 */
package com.brinolix.opsgenie.ui.screens.login

internal class LoginViewModelCustomerNameChanged(
    private val newCustomerName: String
) : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState =
        currentState.copy(
            customerName = newCustomerName,
        )
}
