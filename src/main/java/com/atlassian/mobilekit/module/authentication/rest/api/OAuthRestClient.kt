/*
 * Builds the request beans for the OAuth calls and returns the Single from OAuthRestAPI
 * unsubscribed. The grant-type strings are fixed here, so callers cannot send a token request with
 * the wrong grant.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthLogoutRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthRefreshTokenRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenRequest

class OAuthRestClient(private val oauthRestApiInterface: OAuthRestAPI) {

    /**
     * The fixed string "authorization_code" goes in as the fifth constructor argument, between
     * code and clientAssertionType. The nullable assertion values pass through unchanged, and
     * metaData is null unless given.
     */
    fun getOAuthTokens(
      redirectUri: String,
      clientId: String,
      codeVerifier: String,
      code: String,
      clientAssertionType: String?,
      clientAssertion: String?,
      metaData: String? = null
    ) =
      oauthRestApiInterface.getOAuthTokens(
        OAuthTokenRequest(
          redirectUri, clientId, codeVerifier, code, "authorization_code",
          clientAssertionType, clientAssertion, metaData
        )
      )

    /**
     * Here "refresh_token" goes first, ahead of clientId. Both metaData and scope default to null,
     * so a plain refresh needs only the first four arguments.
     */
    fun refreshTokens(
      clientId: String,
      refreshToken: String,
      clientAssertionType: String?,
      clientAssertion: String?,
      metaData: String? = null,
      scope: String? = null
    ) =
      oauthRestApiInterface.refreshTokens(
        OAuthRefreshTokenRequest(
          "refresh_token", clientId, refreshToken,
          clientAssertionType, clientAssertion, metaData, scope
        )
      )

    /**
     * Sends the client id and refresh token in an OAuthLogoutRequest. The returned Single must be
     * subscribed before the revoke request is sent.
     */
    fun logout(clientId: String, refreshToken: String) =
      oauthRestApiInterface.logout(OAuthLogoutRequest(clientId, refreshToken))
}
