/*
 * Reducer that replaces the region with a sandbox region built from the given URL, used as passed,
 * without trimming.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.domain.model.Region

internal class LoginViewModelSandboxUrlChanged(
    private val newUrl: String
) : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState =
        currentState.copy(
            region = Region.Sandbox(newUrl),
        )
}
