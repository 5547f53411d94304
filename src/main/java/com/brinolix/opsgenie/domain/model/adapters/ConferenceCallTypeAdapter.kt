/*
 * Moshi adapter that converts a conference call type string to CallType through getType, and
 * writes a CallType back as its name.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.CallType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ConferenceCallTypeAdapter {

    @FromJson
    fun fromJson(type: String): CallType? {
        return CallType.getType(type)
    }

    @ToJson
    fun toJson(type: CallType?): String? {
        return type?.name
    }
}
