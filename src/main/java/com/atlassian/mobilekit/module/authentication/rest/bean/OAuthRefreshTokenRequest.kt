package com.atlassian.mobilekit.module.authentication.rest.bean

import com.google.gson.annotations.SerializedName

/**
 * All the needed parameter to do a refresh token request
 */
data class OAuthRefreshTokenRequest @JvmOverloads constructor(
    @SerializedName("grant_type") val grantType: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("client_assertion_type") val clientAssertionType: String?,
    @SerializedName("client_assertion") val clientAssertion: String?,
    @SerializedName("metadata") val metaData: String?,
    @SerializedName("scope") val scope: String?
)
