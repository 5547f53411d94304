/*
 * Handles an ID-token response. On success it records the request and logs in with the token and
 * auth id. Otherwise it records a request-type error and reports the failure.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.data.remote.exception.OGExceptionType
import com.brinolix.opsgenie.domain.model.TokenAtlassianCloud

internal class OAuthTokenCallback(
    private val viewModel: LoginViewModel,
    private val atlassianLocalAuthId: String?
) : (TokenAtlassianCloud) -> Unit {

    override fun invoke(cloud: TokenAtlassianCloud) {
        if (cloud.success) {
            viewModel.anonymousLoginAnalyticTracker.trackIdTokenRequest()
            // Success is expected to come with a token, and the !! operator throws if it is null.
            viewModel.login(cloud.token!!, atlassianLocalAuthId)
        } else {
            viewModel.anonymousLoginAnalyticTracker.trackIdTokenRequest(
                OGException(
                    cloud.error ?: "Unknown error in idToken request!",
                    OGExceptionType.Request
                )
            )
            viewModel.onOAuthProviderTokenReceiveFailed(cloud.error)
        }
    }
}
