/*
 * Handles a failed login: it marks the login as failed in the state, records the login mode with
 * the error, then shows the error.
 */
package com.brinolix.opsgenie.ui.screens.login

internal class LoginErrorCallback(
    private val viewModel: LoginViewModel,
    private val token: String?,
    private val atlassianLocalAuthId: String?,
    private val state: LoginState
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Replaces the login loading status with failure before the error is tracked and shown.
        viewModel.setState(SetLoginFailureState)
        viewModel.anonymousLoginAnalyticTracker.trackLoginMode(
            error = error,
            token = token,
            atlassianLocalAuthId = atlassianLocalAuthId,
            state = state
        )
        viewModel.showError(error)
    }
}
