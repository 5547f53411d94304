package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.ui.common.LoadableStatus

/**
 * Forces both loadable statuses to SUCCESS, so neither is left in a loading state.
 */
private object LoginViewModelOnCleared : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState = currentState.copy(
        localAccountsSuccessorPrepareStatus = LoadableStatus.SUCCESS,
        oAuthStatus = LoadableStatus.SUCCESS
    )
}
