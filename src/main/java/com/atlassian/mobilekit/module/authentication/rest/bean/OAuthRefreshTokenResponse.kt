package com.atlassian.mobilekit.module.authentication.rest.bean

import com.google.gson.annotations.SerializedName

/**
 * Transfer Object for the response to the oauth: refresh_token request
 */
data class OAuthRefreshTokenResponse @JvmOverloads constructor(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") var refreshToken: String?, // may be absent from the response
    @SerializedName("id_token") val idToken: String
)
