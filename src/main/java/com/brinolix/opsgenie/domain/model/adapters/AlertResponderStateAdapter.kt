/*
 * Moshi adapter that converts a responder state string to AlertResponderState through getType, and
 * writes a state back as its value string.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.AlertResponderState
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AlertResponderStateAdapter {

    @FromJson
    fun fromJson(type: String): AlertResponderState? {
        return AlertResponderState.getType(type)
    }

    @ToJson
    fun toJson(type: AlertResponderState?): String? {
        return type?.value
    }
}
