/*
 * Reducer that sets the SSO-started flag and the login status to LOADING, copying all other fields
 * unchanged.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.ui.common.LoadableStatus

internal object LoginViewModelNavigateToSso : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState = currentState.copy(
        ssoStarted = true,
        loginStatus = LoadableStatus.LOADING
    )
}
