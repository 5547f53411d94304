/*
 * Wraps an already parsed Jwt as an AccessToken. Standard claims are delegated to the wrapped Jwt,
 * while scope and session expiry are read from the raw payload JSON, which is parsed once, on
 * first use.
 */
package com.atlassian.mobilekit.module.authentication.jwt

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

internal class DefaultAccessToken(private val jwt: Jwt) :
    AccessToken,
    Jwt by jwt {
    /**
     * If rawPayload is not a JSON object, the first read of scopes or sessionExpiresEpocSeconds
     * throws.
     */
    private val payload: JsonObject by lazy {
        Json.parseToJsonElement(jwt.rawPayload).jsonObject
    }

    /**
     * A scope of "read write" gives {read, write}, with duplicates collapsed. A missing or JSON
     * null claim gives an empty set, and an array or object throws.
     */
    override val scopes: Set<String>
        get() =
            when (val scopeClaim = payload["scope"]) {
                null -> emptySet()
                JsonNull -> emptySet()
                is JsonPrimitive -> scopeClaim.content.split(" ").toSet()
                else -> throw IllegalArgumentException("scope is not a string")
            }

    /**
     * Null when the claim is absent; a present value that is not an integer throws.
     */
    override val sessionExpiresEpocSeconds: Long?
        get() = payload["https://id.atlassian.com/refresh_token_session_expires_at"]?.jsonPrimitive?.long
}
