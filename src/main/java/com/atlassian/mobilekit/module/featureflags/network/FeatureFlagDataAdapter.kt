/*
 * Turns one JSON flag object into FeatureFlagData. The key and reason are read as strings, the
 * value is mapped to a Kotlin type by getValue, and ruleId becomes null when it is absent or JSON
 * null.
 */
package com.atlassian.mobilekit.module.featureflags.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class FeatureFlagDataAdapter : JsonDeserializer<FeatureFlagData> {
    override fun deserialize(jsonElement: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): FeatureFlagData {
        val jsonObject = jsonElement.asJsonObject
        val key = jsonObject["key"].asString
        val value = getValue(jsonObject["value"])
        return FeatureFlagData(
            key,
            jsonObject["reason"].asString,
            value,
            jsonObject["ruleId"]?.asStringOrNull(),
        )
    }

    /**
     * Needed because asString throws on a JsonNull; an absent ruleId never reaches here, because
     * the safe call above stops at null.
     */
    private fun JsonElement.asStringOrNull() = if (isJsonNull) null else asString

    // Numbers are always read as Double; non-primitive values are kept as their JSON text
    private fun getValue(jsonElement: JsonElement): Any? = when {
        jsonElement.isJsonNull -> null
        jsonElement.isJsonPrimitive -> {
            val primitive = jsonElement.asJsonPrimitive
            when {
                // So a flag value of 3 arrives as 3.0.
                primitive.isNumber -> primitive.asDouble
                primitive.isBoolean -> primitive.asBoolean
                else -> primitive.asString
            }
        }
        else -> jsonElement.toString()
    }
}
