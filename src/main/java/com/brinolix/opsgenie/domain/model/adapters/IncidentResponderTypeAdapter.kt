/*
 * Moshi adapter for IncidentResponderType: fromJson's nullable result comes from getType, and
 * toJson writes value and passes null through unchanged.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.IncidentResponderType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IncidentResponderTypeAdapter {

    @FromJson
    fun fromJson(type: String) : IncidentResponderType? = IncidentResponderType.getType(type)

    @ToJson
    fun toJson(type: IncidentResponderType?): String?  = type?.value

}
