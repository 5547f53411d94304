package com.atlassian.mobilekit.module.authentication.tokens

/**
 * The API representing context for [AuthTokenOAuthExtensions].
 */
public interface AuthTokenOAuthExtensionsContext {
    /**
     * The receiver of AuthTokenOAuthExtensions implements this. attributes defaults to an empty
     * map.
     */
    public fun logError(throwable: Throwable, message: String, attributes: Map<String, String> = mapOf())
}
