/*
 * Converts AuthWorkspace values to and from Gson JSON trees. Deserializing checks the element's
 * kind and passes a JSON object, together with the context, to an AuthWorkspace constructor.
 * Serializing writes each field under a fixed property name and hands nested values to the
 * context.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal object AuthWorkspaceMapper : JsonDeserializer<AuthWorkspace?>, JsonSerializer<AuthWorkspace?> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): AuthWorkspace? {
        // A missing element or JSON null yields a null workspace instead of an error.
        return if (json == null || json.isJsonNull) {
            null
        } else if (!json.isJsonObject) {
            // Arrays and primitives are rejected, so only an object reaches the constructor below.
            throw JsonParseException("Unexpected JSON type: " + json.javaClass.simpleName)
        } else {
            AuthWorkspace(json as JsonObject, context)
        }
    }

    override fun serialize(src: AuthWorkspace?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
        // A null workspace is written as JSON null, which mirrors the null case in deserialize.
        if (src == null) return JsonNull.INSTANCE
        val obj = JsonObject()
        obj.addProperty("orgId", src.orgId.value)
        obj.addProperty("productId", src.productId.value)
        obj.addProperty("cloudId", src.cloudId.value)
        obj.addProperty("cloudUrl", src.cloudUrl)
        obj.addProperty("unregisteredWorkspaceAri", src.unregisteredWorkspaceAri.ari)
        // A null ARI or optional string here is stored as JSON null rather than being left out.
        obj.addProperty("registeredWorkspaceAri", src.registeredWorkspaceAri?.ari)
        obj.addProperty("workspaceUrl", src.workspaceUrl)
        // The collection goes through the context, so Gson's registered adapters handle its
        // elements.
        obj.add("workspacePermissionIds", context.serialize(src.workspacePermissionIds))
        obj.addProperty("workspaceDisplayName", src.workspaceDisplayName)
        obj.addProperty("workspaceAvatarUrl", src.workspaceAvatarUrl)
        // The status is stored by its name, or as null when it is absent.
        obj.addProperty("status", src.status?.name)
        obj.addProperty("progressUri", src.progressUri)
        obj.addProperty("notificationId", src.notificationId)
        obj.add("stepUpInfo", context.serialize(src.stepUpInfo))
        return obj
    }
}
