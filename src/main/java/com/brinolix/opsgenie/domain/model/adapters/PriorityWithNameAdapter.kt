/*
 * Converts Priority to and from its name string in JSON, used by Moshi only where the
 * PriorityWithName qualifier is present.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.Priority
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
class PriorityWithNameAdapter {
    @PriorityWithName
    @FromJson
    fun fromJson(type: String): Priority = Priority.getType(type)

    @ToJson
    fun toJson(@PriorityWithName type: Priority?): String? = type?.name
}
