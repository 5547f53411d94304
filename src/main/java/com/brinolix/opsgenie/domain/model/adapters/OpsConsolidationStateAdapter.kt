/*
 * Moshi adapter that maps a JSON string to OpsConsolidationState through getType and writes the
 * state's value back as the string.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.OpsConsolidationState
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class OpsConsolidationStateAdapter {
    @FromJson
    fun fromJson(type: String): OpsConsolidationState = OpsConsolidationState.getType(type)

    @ToJson
    fun toJson(type: OpsConsolidationState) = type.value
}
