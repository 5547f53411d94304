/*
 * Handles an error thrown by the ID-token request by tracking it and reporting its localized
 * message as the failure.
 */
package com.brinolix.opsgenie.ui.screens.login

internal class OAuthTokenErrorCallback(
    private val viewModel: LoginViewModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.anonymousLoginAnalyticTracker.trackIdTokenRequest(e)
        viewModel.onOAuthProviderTokenReceiveFailed(e.localizedMessage)
    }
}
