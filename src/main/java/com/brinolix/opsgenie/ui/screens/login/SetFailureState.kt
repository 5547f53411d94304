/*
 * Returns a copy with the auth-type status set to failure, the same change that
 * SetAuthenticationFailureState makes.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.ui.common.LoadableStatus

internal object SetFailureState : (LoginState) -> LoginState {

    override fun invoke(state: LoginState): LoginState =
        state.copy(authTypeStatus = LoadableStatus.FAILURE)
}
