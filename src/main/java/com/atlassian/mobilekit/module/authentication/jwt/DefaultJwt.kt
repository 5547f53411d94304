/*
 * Adapts jose4j JwtClaims to the Jwt interface, reading each claim from the claims object on every
 * access instead of storing it.
 */
package com.atlassian.mobilekit.module.authentication.jwt

import org.jose4j.jwt.JwtClaims

class DefaultJwt(private val claims: JwtClaims) : Jwt {

    /**
     * NumericDate values are seconds since the epoch; null when the claim is absent.
     */
    override val expirationTime: Long?
        get() = claims.expirationTime?.value

    override val notBefore: Long?
        get() = claims.notBefore?.value

    override val issuedAt: Long?
        get() = claims.issuedAt?.value

    override val audience: List<String>
        get() = claims.audience

    override val issuer: String?
        get() = claims.issuer

    override val subject: String?
        get() = claims.subject

    override val jwtId: String?
        get() = claims.jwtId

    override val rawPayload: String
        get() = claims.rawJson
}
