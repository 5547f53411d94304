/*
 * Returns a copy of the state with only the auth-type status set to failure.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.ui.common.LoadableStatus

internal object SetAuthenticationFailureState : (LoginState) -> LoginState {

    override fun invoke(state: LoginState): LoginState =
        state.copy(authTypeStatus = LoadableStatus.FAILURE)
}
