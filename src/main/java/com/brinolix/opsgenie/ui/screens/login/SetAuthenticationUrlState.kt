/*
 * Returns a copy of the state whose SSO URL is the given authentication info's URL, with no status
 * field changed.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.domain.model.AuthenticationInfo

internal class SetAuthenticationUrlState(private val authenticationInfo: AuthenticationInfo) :
    (LoginState) -> LoginState {

    override fun invoke(state: LoginState): LoginState =
        state.copy(
            ssoUrl = authenticationInfo.url
        )
}
