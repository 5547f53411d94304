/*
 * Moshi adapter for IncidentChatType: strings are read through getType, and toJson writes value,
 * or null for a null type.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.IncidentChatType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IncidentChatTypeAdapter {

    @FromJson
    fun fromJson(type: String) : IncidentChatType = IncidentChatType.getType(type)

    @ToJson
    fun toJson(type: IncidentChatType?): String?  = type?.value

}
