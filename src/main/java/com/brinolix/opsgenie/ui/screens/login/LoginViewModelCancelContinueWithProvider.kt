/*
 * Reducer that clears the SSO-started flag and sets the login status to FAILURE, copying all other
 * fields.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.ui.common.LoadableStatus

internal object LoginViewModelCancelContinueWithProvider : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState = currentState.copy(
        ssoStarted = false,
        loginStatus = LoadableStatus.FAILURE
    )
}
