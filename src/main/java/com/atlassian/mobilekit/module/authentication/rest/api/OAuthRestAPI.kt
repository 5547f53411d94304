/*
 * Declares the OAuth endpoints. Token exchange and refresh both POST to /oauth/token, and the body
 * type is the only thing that tells them apart. Revocation posts to /oauth/revoke and keeps only
 * the status and headers, through Response<Void>.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthLogoutRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthRefreshTokenRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthRefreshTokenResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Single

interface OAuthRestAPI {

    @POST("/oauth/token")
    fun getOAuthTokens(@Body oauthTokenRequest: OAuthTokenRequest): Single<Response<OAuthTokenResponse>>

    @POST("/oauth/token")
    fun refreshTokens(@Body oauthRefreshTokenRequest: OAuthRefreshTokenRequest): Single<Response<OAuthRefreshTokenResponse>>

    @POST("/oauth/revoke")
    fun logout(@Body oauthLogoutRequest: OAuthLogoutRequest): Single<Response<Void>>

}
