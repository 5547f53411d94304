/*
 * Reads a Gson JSON element into an AuthAccountProfile. A Kotlin null or a JSON null yields null,
 * and any other non-object element throws. Each field is read as a string primitive. name,
 * pictureUrl and timezoneInfo stay null when the key is absent or JSON null. email, accountStatus
 * and accountType fall back to an empty string and log an error through authAnalytics.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.observability.logError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type

/**
 * authAnalytics is used only to log the required profile fields that are missing.
 */
class AuthAccountProfileMapper(
    private val authAnalytics: AuthAnalytics
) : JsonDeserializer<AuthAccountProfile> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AuthAccountProfile? {
        // A Kotlin null json skips the let block, so the whole call returns null.
        return json?.let {
            if (it is JsonNull) {
                return null
            }
            // A JSON array or primitive lands here, and the message names its class, for example
            // "Unexpected JSON type: JsonArray".
            if (it !is JsonObject) {
                throw JsonParseException("Unexpected JSON type: ${it::class.java.simpleName}")
            }
            val profile = it
            // ?.let turns a missing key into null. A present value that is not a primitive makes
            // Gson's asJsonPrimitive throw, and a number such as 42 comes back as "42".
            val name = profile["name"]?.let { nullOrWhatever ->
                if (nullOrWhatever is JsonNull) null
                else nullOrWhatever.asJsonPrimitive.asString
            }
            // Plain let rather than ?.let, so a missing key also reaches the branch that logs and
            // substitutes "".
            val email = profile["email"].let { nullOrString ->
                if (nullOrString == null || nullOrString is JsonNull) {
                    authAnalytics.logError(LOG_TAG, "Email is missing in the account profile")
                    ""
                } else {
                    nullOrString.asJsonPrimitive.asString
                }
            }
            // Optional like name: a missing key or JSON null gives null and nothing is logged.
            val pictureUrl = profile["pictureUrl"]?.let { nullOrString ->
                if (nullOrString is JsonNull) null
                else nullOrString.asJsonPrimitive.asString
            }
            // Required like email: a missing key or JSON null logs an error and yields "".
            val accountStatus = profile["accountStatus"].let { nullOrString ->
                if (nullOrString == null || nullOrString is JsonNull) {
                    authAnalytics.logError(LOG_TAG, "Account status is missing in the account profile")
                    ""
                } else {
                    nullOrString.asJsonPrimitive.asString
                }
            }
            val accountType = profile["accountType"].let { nullOrString ->
                if (nullOrString == null || nullOrString is JsonNull) {
                    authAnalytics.logError(LOG_TAG, "Account type is missing in the account profile")
                    ""
                } else {
                    nullOrString.asJsonPrimitive.asString
                }
            }
            val timezoneInfo = profile["timezoneInfo"]?.let { nullOrString ->
                if (nullOrString is JsonNull) null
                else nullOrString.asJsonPrimitive.asString
            }
            val isInternalUser = profile["timezoneInfo"]?.let { nullOrString ->
                if (nullOrString is JsonNull) null
                else nullOrString.asJsonPrimitive.asString
            }
            // Only these six values reach the profile.
            AuthAccountProfile(
                name = name,
                email = email,
                pictureUrl = pictureUrl,
                accountStatus = accountStatus,
                accountType = accountType,
                timezoneInfo = timezoneInfo
            )
        }
    }

    companion object {
        /**
         * Tag passed with every logError call above.
         */
        const val LOG_TAG = "AuthAccountProfileMapper"
    }
}
