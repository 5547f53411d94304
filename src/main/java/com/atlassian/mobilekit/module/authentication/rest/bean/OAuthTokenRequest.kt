package com.atlassian.mobilekit.module.authentication.rest.bean

import com.google.gson.annotations.SerializedName

/**
 * All the needed parameter to do an auth token request
 */
data class OAuthTokenRequest(
    @SerializedName("redirect_uri") val redirectUri: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("code_verifier") val codeVerifier: String,
    val code: String,
    @SerializedName("grant_type") val grantType: String,
    @SerializedName("client_assertion_type") val clientAssertionType: String?,
    @SerializedName("client_assertion") val clientAssertion: String?,
    @SerializedName("metadata") val metaData: String?=null
)
