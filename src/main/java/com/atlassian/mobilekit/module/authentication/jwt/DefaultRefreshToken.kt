/*
 * Wraps an already parsed Jwt as a RefreshToken, delegating standard claims to it and parsing its
 * raw payload once, lazily, to read the scope claim.
 */
package com.atlassian.mobilekit.module.authentication.jwt

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

internal class DefaultRefreshToken(private val jwt: Jwt) :
    RefreshToken,
    Jwt by jwt {
    private val payload: JsonObject by lazy {
        Json.parseToJsonElement(jwt.rawPayload).jsonObject
    }

    /**
     * A missing or JSON null scope gives an empty set, a string is split on single spaces into a
     * set, and an array or object throws.
     */
    override val scopes: Set<String>
        get() =
            when (val scopeClaim = payload["scope"]) {
                null -> emptySet()
                JsonNull -> emptySet()
                is JsonPrimitive -> scopeClaim.content.split(" ").toSet()
                else -> throw IllegalArgumentException("scope is not a string")
            }
}
