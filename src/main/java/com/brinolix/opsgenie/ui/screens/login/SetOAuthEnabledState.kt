/*
 * Returns a copy whose OAuth-enabled flag is taken from the given authentication info, with the
 * other fields kept.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.domain.model.AuthenticationInfo

internal class SetOAuthEnabledState(private val authenticationInfo: AuthenticationInfo) :
    (LoginState) -> LoginState {

    override fun invoke(state: LoginState): LoginState =
        state.copy(
            isOAuthEnabled = authenticationInfo.isOAuthEnabled
        )
}
