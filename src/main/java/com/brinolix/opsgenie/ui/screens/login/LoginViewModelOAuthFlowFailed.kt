/*
 * Reducer that sets the login status to FAILURE but, unlike
 * LoginViewModelCancelContinueWithProvider, keeps ssoStarted as it is.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.ui.common.LoadableStatus

internal object LoginViewModelOAuthFlowFailed : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState = currentState.copy(
        loginStatus = LoadableStatus.FAILURE
    )
}
