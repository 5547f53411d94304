package com.atlassian.mobilekit.module.authentication.jwt

private const val REFRESH_WINDOW_IN_SECONDS = 5 * 60L

private const val ONE_SECOND_IN_MILLIS = 1000L

fun AccessToken(jwt: Jwt): AccessToken = DefaultAccessToken(jwt)

fun AccessToken(
    signature: SignatureVerification = SignatureVerification.DoNotVerify,
    accessToken: String,
): AccessToken = AccessToken(Jwt(signature, accessToken))

/**
 * Calculates if the Access JWT should be refreshed soon.
 * This will return true if the current Unix Epoch Time is greater than the expiration time minus 5 minutes
 */
fun AccessToken.isAboutToExpire(nowMillis: Long = System.currentTimeMillis()): Boolean = expirationTime?.let { expirationTime ->
    // Unix Epoch Time is seconds since Jan 1, 1970
    val nowSeconds = nowMillis.div(ONE_SECOND_IN_MILLIS)
    // Integer division drops sub-second millis. For example, exp 1000 and now 800000 ms leave 200
    // seconds, under 300, so this is true. A token with no exp gives false.
    val secondsUntilExpiration = expirationTime - nowSeconds
    secondsUntilExpiration < REFRESH_WINDOW_IN_SECONDS
} ?: false

/**
 * An OAuth access token with the claims read from its payload.
 */
interface AccessToken : Jwt {
    val scopes: Set<String>
    val sessionExpiresEpocSeconds: Long?
}
