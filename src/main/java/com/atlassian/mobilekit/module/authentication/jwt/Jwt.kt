/*
 * Defines the claim view shared by access and refresh tokens and builds it from a compact token
 * string with jose4j. Every claim validator is skipped, so expired or not-yet-valid tokens still
 * parse. Only the signature handling varies: it is either skipped or checked against the key set
 * of the chosen environment.
 */
package com.atlassian.mobilekit.module.authentication.jwt

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import org.jose4j.jwk.HttpsJwks
import org.jose4j.jwt.JwtClaims
import org.jose4j.jwt.consumer.JwtConsumerBuilder
import org.jose4j.keys.resolvers.HttpsJwksVerificationKeyResolver

interface Jwt {
    val expirationTime: Long?
    val notBefore: Long?
    val issuedAt: Long?
    val audience: List<String>
    val issuer: String?
    val subject: String?
    val jwtId: String?
    val rawPayload: String
}

/**
 * Held at file level, so one HttpsJwks instance per environment is shared by every Verify call.
 */
private val stgHttpsJwks = HttpsJwks("https://auth.stg.atlassian.com/.well-known/jwks.json")
private val prodHttpsJwks = HttpsJwks("https://auth.atlassian.com/.well-known/jwks.json")
private val devHttpsJwks = HttpsJwks("https://auth.dev.atlassian.com/.well-known/jwks.json")

fun Jwt(
    signature: SignatureVerification = SignatureVerification.DoNotVerify,
    jwt: String,
): Jwt {
    var jwtConsumer = JwtConsumerBuilder().setSkipAllValidators()
    when (signature) {
        is SignatureVerification.DoNotVerify -> {
            jwtConsumer = jwtConsumer.setSkipSignatureVerification()
        }

        is SignatureVerification.Verify -> {
            val environment = signature.environment
            jwtConsumer =
                jwtConsumer.setVerificationKeyResolver(
                    HttpsJwksVerificationKeyResolver(
                        environment.getHttpsJwks(),
                    ),
                )
        }
    }
    // Throws when the token cannot be parsed or, under Verify, when its signature does not match a
    // fetched key.
    val claims: JwtClaims = jwtConsumer.build().processToClaims(jwt)

    return DefaultJwt(claims)
}

/**
 * The when must cover every AuthEnvironment value, so adding a value requires a mapping here.
 */
private fun AuthEnvironment.getHttpsJwks() =
    when (this) {
        AuthEnvironment.PROD -> prodHttpsJwks
        AuthEnvironment.STG -> stgHttpsJwks
        AuthEnvironment.DEV -> devHttpsJwks
    }
