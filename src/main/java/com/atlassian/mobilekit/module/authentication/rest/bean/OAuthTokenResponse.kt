package com.atlassian.mobilekit.module.authentication.rest.bean

import com.google.gson.annotations.SerializedName

/**
 * Transfer Object for the response to the oauth: authorization_code token request
 */
data class OAuthTokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("id_token") val idToken: String
)
