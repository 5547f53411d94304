/*
 * Maps ReadOnlyModeState to and from its string value in JSON, with the string lookup delegated to
 * ReadOnlyModeState.getType.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.ReadOnlyModeState
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
class ReadOnlyModeStateAdapter {
    @FromJson
    fun fromJson(type: String): ReadOnlyModeState = ReadOnlyModeState.getType(type)

    @ToJson
    fun toJson(type: ReadOnlyModeState): String = type.value
}
