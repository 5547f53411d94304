/*
 * Moshi adapter for IncidentTimelineEntryType: reading goes through getType on the string, and
 * writing returns the type's value, neither side accepting null.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IncidentTimelineEntryTypeAdapter {

    @FromJson
    fun fromJson(value: String): IncidentTimelineEntryType {
        return IncidentTimelineEntryType.getType(value)
    }

    @ToJson
    fun toJson(type: IncidentTimelineEntryType): String {
        return type.value
    }
}
