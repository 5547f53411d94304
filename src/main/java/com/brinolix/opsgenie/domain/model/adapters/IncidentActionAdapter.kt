/*
 * Moshi adapter that reads an IncidentAvailableActionType from a JSON string via getType and
 * writes it back as its url property.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.IncidentAvailableActionType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IncidentActionAdapter {
    @FromJson
    fun fromJson(type: String): IncidentAvailableActionType = IncidentAvailableActionType.getType(type)

    @ToJson
    fun toJson(type: IncidentAvailableActionType) = type.url
}
