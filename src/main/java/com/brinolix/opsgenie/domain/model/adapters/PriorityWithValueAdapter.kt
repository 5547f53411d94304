/*
 * Converts Priority to and from its Int value in JSON for properties marked PriorityWithValue; a
 * null priority is written as null.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.Priority
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
class PriorityWithValueAdapter {
    @PriorityWithValue
    @FromJson
    fun fromJson(value: Int): Priority = Priority.getType(value)

    @ToJson
    fun toJson(@PriorityWithValue priority: Priority?): Int? = priority?.value
}
