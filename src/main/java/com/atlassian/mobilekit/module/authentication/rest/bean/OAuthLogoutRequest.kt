package com.atlassian.mobilekit.module.authentication.rest.bean

import com.google.gson.annotations.SerializedName

/**
 * Used to produce the oauth: logout request body
 */
data class OAuthLogoutRequest
    /**
     * Gson sends clientId as "client_id"; token keeps its own name.
     */
    @JvmOverloads constructor(@SerializedName("client_id") val clientId: String, val token: String)
