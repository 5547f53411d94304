/*
 * Wraps an OAuth access token, ID token and optional refresh token as a parcelable value whose
 * token map and bearer Authorization header are built once at construction.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import java.util.HashMap
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AuthTokenOAuth(
    val accessToken: String,
    val idToken: String,
    val refreshToken: String?
) : AuthTokenApi {
    private val tokenMap = HashMap<String, String>()
    private val headerMap = HashMap<String, String>()
    private val bearerPrefix = "Bearer "

    init {
        tokenMap["accessToken"] = accessToken
        tokenMap["idToken"] = idToken
        // A null refresh token leaves the "refreshToken" key out of the map entirely.
        refreshToken?.let { tokenMap["refreshToken"] = it }

        // Initialize the Authorization Headers
        headerMap[HeaderType.AUTHORIZATION.value] = bearerPrefix + accessToken
    }

    override fun toMap(): Map<String, String> = tokenMap

    override fun getAuthenticationHeaders(): Map<String, String> = headerMap
}
