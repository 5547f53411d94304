/*
 * Decodes the payload of a JWT string and maps its JSON onto a class the caller passes in, using
 * Gson. The JwtUtils wrapper is built once in the constructor. If building it throws
 * JwtInitializationException, the error is logged and the wrapper is kept as null, so parse then
 * returns null instead of throwing.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.idcore.authentication.JwtInitializationException
import com.atlassian.mobilekit.idcore.authentication.JwtUtils
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.UnsupportedEncodingException
import org.json.JSONException

open class TokenParser<T>(token: String) {
    private val jwtUtils: JwtUtils?
    private val gson: Gson

    init {
        this.jwtUtils = try {
            JwtUtils(token)
        } catch (e: JwtInitializationException) {
            Sawyer.unsafe.d(TAG, "Exception during Jwt Initialization", e)
            null
        }
        this.gson = Gson()
    }

    @Throws(JsonSyntaxException::class, UnsupportedEncodingException::class, JSONException::class)
    fun parse(type: Class<T>): T? {
        return this.jwtUtils?.let {
            try {
                this.gson.fromJson(it.decodedPayload, type)
            } catch (e: JSONException) {
                Sawyer.unsafe.e(TAG, e, "Failed to decode type $type.")
                // The JSONException is logged and then rethrown, so callers still receive it.
                throw e
            }
        }
    }

    companion object {
        private const val TAG = "TokenParser"
    }
}
