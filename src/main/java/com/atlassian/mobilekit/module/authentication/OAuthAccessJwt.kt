package com.atlassian.mobilekit.module.authentication

/**
 * Payload of an OAuth access token; scope holds the granted scopes separated by spaces.
 */
class OAuthAccessJwt : Jwt() {
    val scope: String? = null
}
