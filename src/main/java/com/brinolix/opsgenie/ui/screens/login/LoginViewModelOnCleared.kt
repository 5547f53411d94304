/*
 * Reducer that sets both the auth-type status and the login status to SUCCESS, leaving other
 * fields unchanged.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.ui.common.LoadableStatus

internal object LoginViewModelOnCleared : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState = currentState.copy(
        authTypeStatus = LoadableStatus.SUCCESS,
        loginStatus = LoadableStatus.SUCCESS
    )
}
