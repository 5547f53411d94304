package com.atlassian.mobilekit.module.authentication.utils

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * Helpers for session (AA) accounts.
 */
object AaUtils {
    /**
     * The environment a session cookie belongs to, read from its name: "cloud.session.token.stg"
     * is staging, "cloud.session.token.dev" is dev, anything else is production.
     */
    fun getAuthEnvironmentForCookieName(cookieName: String): AuthEnvironment = when {
        cookieName.endsWith(".stg") -> AuthEnvironment.STG
        cookieName.endsWith(".dev") -> AuthEnvironment.DEV
        else -> AuthEnvironment.PROD
    }
}
