/*
 * Returns a copy with the login status set to loading and the auth-type status left untouched.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.ui.common.LoadableStatus

internal object SetLoginLoadingState : (LoginState) -> LoginState {

    override fun invoke(state: LoginState): LoginState =
        state.copy(loginStatus = LoadableStatus.LOADING)
}
