/*
 * Carries a token request result: the token, a success flag and an error text.
 */
package com.brinolix.opsgenie.domain.model

data class TokenAtlassianCloud(
    val token: String?,
    val success: Boolean,
    val error: String?
)
