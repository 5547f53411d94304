/*
 * Reducer that trims surrounding whitespace from the stored customer name, so " team " becomes
 * "team".
 */
package com.brinolix.opsgenie.ui.screens.login

internal object LoginViewModelNextCustomerNameClicked : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState = currentState.copy(
        customerName = currentState
            .customerName
            .trim(),
    )
}
