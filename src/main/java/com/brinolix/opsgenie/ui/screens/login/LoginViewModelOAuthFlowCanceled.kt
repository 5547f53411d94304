/*
 * Reducer that sets the login status to FAILURE and leaves every other field, including
 * ssoStarted, untouched.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.ui.common.LoadableStatus

internal object LoginViewModelOAuthFlowCanceled : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState = currentState.copy(
        loginStatus = LoadableStatus.FAILURE
    )
}
