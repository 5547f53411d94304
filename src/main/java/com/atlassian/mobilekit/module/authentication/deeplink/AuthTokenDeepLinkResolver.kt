package com.atlassian.mobilekit.module.authentication.deeplink

import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmail

/**
 * Resolves incoming links for AuthToken actions
 */
object AuthTokenDeepLinkResolver {

    /**
     * Parses the incoming url for authToken links
     */
    @JvmStatic
    fun resolve(url: String): AuthTokenLinkType {
        // Any url that no check accepts maps to NOT_AN_AUTHTOKEN_LINK instead of failing.
        return when {
            AuthVerifyEmail.matchesAuthVerifyEmail(url) -> AuthTokenLinkType.AUTHTOKEN_VERIFY_EMAIL
            else -> AuthTokenLinkType.NOT_AN_AUTHTOKEN_LINK
        }
    }
}
