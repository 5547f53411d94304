/*
 * Reducer that clears only the SSO-started flag and leaves the login status as it is.
 */
package com.brinolix.opsgenie.ui.screens.login

internal object LoginViewModelOpsgenieSsoTokenReceived : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState =
        currentState.copy(
            ssoStarted = false,
        )
}
