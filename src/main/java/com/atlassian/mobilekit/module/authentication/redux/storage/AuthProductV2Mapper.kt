/*
 * Converts AuthProductV2 to and from JSON for Gson. JSON null maps to Kotlin null in both
 * directions, objects go through the AuthProductV2 factory function in AuthStateJsonMapper.kt, and
 * any other JSON type is rejected.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal object AuthProductV2Mapper : JsonDeserializer<AuthProductV2>,
    JsonSerializer<AuthProductV2> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): AuthProductV2? {
        return when {
            json == null || json.isJsonNull -> null

            json.isJsonObject -> AuthProductV2(
                json = json.asJsonObject,
                context = context
            )

            else -> throw JsonParseException("Unexpected JSON type: ${json.javaClass.simpleName}")

        }
    }

    override fun serialize(
        src: AuthProductV2?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        // Keys come from the Kotlin property names, so they match the keys the factory reads back
        // (productId, productDisplayName, workspaces). The id is stored as its raw value, and
        // workspaces go through the context, which applies the adapters registered on the Gson
        // that invoked this serializer.
        return if (src == null) JsonNull.INSTANCE else JsonObject().also { obj ->
            obj.addProperty(AuthProductV2::productId.name, src.productId.value)
            obj.addProperty(AuthProductV2::productDisplayName.name, src.productDisplayName)
            obj.add(AuthProductV2::workspaces.name, context.serialize(src.workspaces))
        }
    }
}
