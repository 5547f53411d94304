package com.atlassian.mobilekit.module.authentication.tokens

import com.atlassian.mobilekit.idcore.authentication.JwtUtils
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import org.json.JSONException
import org.json.JSONObject

private const val TAG_OAUTH = "AuthTokenOAuth"
private const val EMAIL_VERIFIED = "https://id.atlassian.com/verified"
private const val EMAIL_JSON_STRING = "email"
private const val ACCOUNT_ID = "https://id.atlassian.com/accountId"

/**
 * Retrieves the verification status of the current user.
 *
 * @return Result containing the verification status as a Boolean or a failure if the status cannot be determined.
 */
context(AuthTokenOAuthExtensionsContext)
/**
 * Decodes idToken on every call. A decode error and a missing or non-boolean claim are each logged
 * once and returned as a failure, never thrown.
 */
public fun AuthTokenOAuth.isEmailVerified(): Result<Boolean> {
    val json = runCatching { JSONObject(JwtUtils(idToken).decodedPayload) }
        .onFailure { logError(it, "JWT validation failed") }
    // getOrThrow rethrows the already logged error, and mapCatching turns it into the returned
    // failure.
    return json.mapCatching { json ->
        runCatching { json.getBoolean(EMAIL_VERIFIED) }
            .onFailure { logError(it, "JSON validation failed", mapOf("jti" to (json.getJtiOrNull() ?: ""))) }
            .getOrThrow()
    }
}

/**
 * Retrieves the Atlassian account ID of logged-in user
 *
 * @return Result containing the Atlassian account ID as String
 */
context(AuthTokenOAuthExtensionsContext)
/**
 * Uses the same two-stage parse and logging as isEmailVerified, but reads a string claim.
 */
public fun AuthTokenOAuth.getAccountId(): Result<String> {
    val json = runCatching { JSONObject(JwtUtils(idToken).decodedPayload) }
        .onFailure { logError(it, "JWT validation failed while parsing accountId") }

    return json.mapCatching { json ->
        runCatching { json.getString(ACCOUNT_ID) }
            .onFailure {
                logError(
                    it,
                    "JSON validation failed while parsing accountId.",
                    mapOf("jti" to (json.getJtiOrNull() ?: ""))
                )
            }
            .getOrThrow()
    }
}

/**
 * Retrieves the email from id_token.
 * @return Result containing email from id_token.
 */
context(AuthTokenOAuthExtensionsContext)
public fun AuthTokenOAuth.getIdTokenEmail(): Result<String> {
    val json = runCatching { JSONObject(JwtUtils(idToken).decodedPayload) }
        .onFailure { logError(it, "JWT validation failed") }
    return json.mapCatching { json ->
        runCatching { json.getString(EMAIL_JSON_STRING) }
            .onFailure {
                logError(
                    it,
                    "JSON validation failed.",
                    mapOf("jti" to (json.getJtiOrNull() ?: ""))
                )
            }
            .getOrThrow()
    }
}

/**
 * Runs block with a context that logs through tracker, so the extensions above can be called
 * inside it. Returns the block's result.
 */
public fun <R> AuthTokenOAuthExtensions(
    tracker: AuthAnalytics,
    block: AuthTokenOAuthExtensionsContext.() -> R
): R {
    return block.invoke(AuthTokenOAuthExtensionsContextImpl(tracker))
}

/**
 * Returns null when jti is absent instead of throwing, so building the log attributes cannot fail.
 * Callers then log an empty string.
 */
private fun JSONObject.getJtiOrNull(): String? = try {
    getString("jti")
} catch (exception: JSONException) {
    null
}
