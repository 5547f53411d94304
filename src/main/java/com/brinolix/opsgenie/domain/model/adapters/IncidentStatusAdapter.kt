/*
 * Moshi adapter that turns JSON strings into IncidentStatus via getType and writes value back; a
 * null status serializes as null.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.IncidentStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IncidentStatusAdapter {

    @FromJson
    fun fromJson(type: String) : IncidentStatus? = IncidentStatus.getType(type)

    @ToJson
    fun toJson(type: IncidentStatus?): String?  = type?.value

}
