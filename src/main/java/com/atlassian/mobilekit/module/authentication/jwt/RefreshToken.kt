package com.atlassian.mobilekit.module.authentication.jwt

fun RefreshToken(jwt: Jwt): RefreshToken = DefaultRefreshToken(jwt)

/**
 * Defaults to no signature check; pass Verify to check against an environment's keys.
 */
fun RefreshToken(
    signature: SignatureVerification = SignatureVerification.DoNotVerify,
    refreshToken: String,
): RefreshToken = RefreshToken(Jwt(signature, refreshToken))

/**
 * An OAuth refresh token with the scopes read from its payload.
 */
interface RefreshToken : Jwt {
    val scopes: Set<String>
}
