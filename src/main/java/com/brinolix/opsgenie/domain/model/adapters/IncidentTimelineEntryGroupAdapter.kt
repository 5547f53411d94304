/*
 * Moshi adapter for IncidentTimelineEntryGroup: fromJson hands the string to getType and toJson
 * returns the group's value, both using non-null types only.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryGroup
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IncidentTimelineEntryGroupAdapter {

    @FromJson
    fun fromJson(value: String): IncidentTimelineEntryGroup {
        return IncidentTimelineEntryGroup.getType(value)
    }

    @ToJson
    fun toJson(group: IncidentTimelineEntryGroup): String {
        return group.value
    }
}
