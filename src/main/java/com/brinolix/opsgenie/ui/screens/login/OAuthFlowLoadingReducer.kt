/*
 * Builds a state transform for an OAuth login start: it marks login status as loading and records
 * the given local account id.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.ui.common.LoadableStatus

internal class OAuthFlowLoadingReducer(private val localAccountId: String) : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState {
        return state.copy(
            loginStatus = LoadableStatus.LOADING,
            localAccountId = localAccountId
        )
    }
}
