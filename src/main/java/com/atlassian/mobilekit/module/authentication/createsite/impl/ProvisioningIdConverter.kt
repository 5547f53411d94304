/*
 * Gson adapter that writes a ProvisioningId as an object with "value" and "serviceId" fields. On
 * reading, it rebuilds the subtype that matches the service.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId.Service
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal object ProvisioningIdConverter : JsonDeserializer<ProvisioningId?>, JsonSerializer<ProvisioningId?> {
    private const val KEY_SERVICE_ID = "serviceId"
    private const val KEY_VALUE = "value"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ProvisioningId? {
        val jsonObject = json?.asJsonObject
        // Null input gives a null id instead of an error.
        if (jsonObject == null || jsonObject.isJsonNull) {
            return null
        }

        // Both fields are required: if one is missing, calling asString on the absent element
        // throws instead of producing null.
        val serviceId = jsonObject[KEY_SERVICE_ID].asString
        val value = jsonObject[KEY_VALUE].asString
        // An unknown service id throws IllegalArgumentException, so stored data naming a service
        // not in Service.entries cannot be read back.
        val service = Service.entries.firstOrNull { it.id == serviceId }
            ?: throw IllegalArgumentException("Unknown service ID: $serviceId")
        return when (service) {
            // COFS values are wrapped in CloudId, while CCP values stay plain strings.
            Service.COFS -> ProvisioningId.COFSProvisioningId(CloudId(value))
            Service.CCP -> ProvisioningId.CCPProvisioningId(value)
        }
    }

    override fun serialize(
        src: ProvisioningId?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        // A null id is written as JSON null.
        if (src == null) {
            return JsonNull.INSTANCE
        }

        val jsonObject = JsonObject()
        jsonObject.addProperty(KEY_VALUE, src.value)
        jsonObject.addProperty(KEY_SERVICE_ID, src.service.id)
        return jsonObject
    }
}
