/*
 * Issues OAuth token exchange, token refresh and logout calls against a base URL the caller
 * supplies. The constructor hands the tracker, dynamic config and VPN check to the base class,
 * whose createApi builds the OAuthRestAPI that each call wraps in a fresh OAuthRestClient. Every
 * method only forwards its arguments and returns the Rx Single of the raw Retrofit Response, so
 * HTTP error statuses are not turned into failures here and callers must inspect the response.
 */
package com.atlassian.mobilekit.module.authentication.rest

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.rest.api.OAuthRestAPI
import com.atlassian.mobilekit.module.authentication.rest.api.OAuthRestClient
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthRefreshTokenResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenResponse
import javax.inject.Inject
import retrofit2.Response
import rx.Single

open class AuthTokenRestClient @Inject constructor(
    tracker: NetworkRequestTracker,
    dynamicConfig: DynamicConfig,
    isConnectedToVpn: IsConnectedToVpn,
) : AuthBaseRestClient(tracker, dynamicConfig, isConnectedToVpn) {
    /**
     * Exchanges an authorization code together with its code verifier; the assertion type,
     * assertion and metadata default to null and are forwarded unchanged.
     */
    internal fun getOAuthTokens(
        baseUrl: String,
        redirectUri: String,
        clientId: String,
        codeVerifier: String,
        code: String,
        clientAssertionType: String? = null,
        clientAssertion: String? = null,
        metaData: String? = null
    ): Single<Response<OAuthTokenResponse>> =
        createOAuthRestClient(baseUrl).getOAuthTokens(
            redirectUri = redirectUri,
            clientId = clientId,
            codeVerifier = codeVerifier,
            code = code,
            clientAssertionType = clientAssertionType,
            clientAssertion = clientAssertion,
            metaData = metaData
        )

    /**
     * Exchanges a refresh token for new tokens; scope and the assertion fields are optional and
     * passed through exactly as given.
     */
    internal fun refreshOAuthTokens(
        baseUrl: String,
        clientId: String,
        refreshToken: String,
        clientAssertionType: String? = null,
        clientAssertion: String? = null,
        metaData: String? = null,
        scope: String? = null
    ): Single<Response<OAuthRefreshTokenResponse>> =
        createOAuthRestClient(baseUrl).refreshTokens(
            clientId = clientId,
            refreshToken = refreshToken,
            clientAssertionType = clientAssertionType,
            clientAssertion = clientAssertion,
            metaData = metaData,
            scope = scope
        )

    /**
     * Sends only the client id and refresh token, and the body type is Void, so the response
     * status is all a caller can check.
     */
    internal fun logoutOAuth(
        baseUrl: String,
        clientId: String,
        refreshToken: String
    ): Single<Response<Void>> =
        createOAuthRestClient(baseUrl).logout(clientId, refreshToken)

    /**
     * Built on every call because the base URL may differ between calls; this class keeps no
     * client between calls.
     */
    private fun createOAuthRestClient(baseUrl: String): OAuthRestClient =
        OAuthRestClient(createApi(baseUrl, OAuthRestAPI::class))
}
