/*
 * Returns a copy of the state with the auth type taken from the given authentication info and the
 * auth-type status set to success.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.domain.model.AuthenticationInfo
import com.brinolix.opsgenie.ui.common.LoadableStatus

internal class SetAuthenticationSuccessState(private val authenticationInfo: AuthenticationInfo) :
    (LoginState) -> LoginState {

    override fun invoke(state: LoginState): LoginState =
        state.copy(
            authType = authenticationInfo.type,
            authTypeStatus = LoadableStatus.SUCCESS
        )
}
