/*
 * Returns a copy with the login status, not the auth-type status, set to failure.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.ui.common.LoadableStatus

internal object SetLoginFailureState : (LoginState) -> LoginState {

    override fun invoke(state: LoginState): LoginState =
        state.copy(loginStatus = LoadableStatus.FAILURE)
}
