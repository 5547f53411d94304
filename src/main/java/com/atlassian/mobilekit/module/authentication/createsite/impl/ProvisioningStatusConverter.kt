/*
 * Converts ProvisioningStatus to and from JSON objects keyed by a "type" name, and adds "cloudId"
 * only for Created. It holds no state, and createStore registers it as Gson's adapter for
 * ProvisioningStatus, so both directions must use the same keys and type names for values to
 * round-trip.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal object ProvisioningStatusConverter : JsonDeserializer<ProvisioningStatus>, JsonSerializer<ProvisioningStatus> {
    private const val KEY_TYPE = "type"
    private const val KEY_CLOUD_ID = "cloudId"

    private const val TYPE_FAILED = "Failed"
    private const val TYPE_CREATING = "Creating"
    private const val TYPE_CREATED = "Created"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ProvisioningStatus? {
        // A null element yields null, while a non-object element makes asJsonObject throw.
        val jsonObject = json?.asJsonObject ?: return null

        return if (!jsonObject.isJsonNull) {
            // A missing or unrecognised "type" falls to the else branch and throws.
            when (val type = jsonObject[KEY_TYPE]?.asString) {
                TYPE_FAILED -> {
                    ProvisioningStatus.Failed

                }
                TYPE_CREATING -> ProvisioningStatus.Creating
                TYPE_CREATED -> {
                    // Only Created carries data, and its cloudId string is wrapped back into a
                    // CloudId.
                    val cloudId = jsonObject[KEY_CLOUD_ID].asString
                    ProvisioningStatus.Created(
                        CloudId(
                            cloudId
                        )
                    )
                }
                else -> {
                    throw IllegalArgumentException("Unknown provisioning status $type")
                }
            }
        } else {
            null
        }
    }

    override fun serialize(
        src: ProvisioningStatus?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // The when has no else branch, so any new ProvisioningStatus subtype needs its own branch
        // here.
        val type = when(src) {
            ProvisioningStatus.Failed -> TYPE_FAILED
            ProvisioningStatus.Creating -> TYPE_CREATING
            is ProvisioningStatus.Created -> TYPE_CREATED
            null -> return JsonNull.INSTANCE
        }

        // Example: Created with cloud ID "abc" becomes {"type":"Created","cloudId":"abc"}, and
        // Creating becomes {"type":"Creating"}.
        return JsonObject().apply {
            addProperty(KEY_TYPE, type)
            if (src is ProvisioningStatus.Created) {
                addProperty(KEY_CLOUD_ID, src.cloudId.value)
            }
        }
    }
}
