/*
 * Returns a copy with the login status set to failure, the same change that SetLoginFailureState
 * makes.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.ui.common.LoadableStatus

internal object SetUserInformationFailedState : (LoginState) -> LoginState {

    override fun invoke(state: LoginState): LoginState =
        state.copy(loginStatus = LoadableStatus.FAILURE)
}
