/*
 * Moshi adapter that converts a responder type string to AlertResponderType through getType, and
 * writes a type back as its value string.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.AlertResponderType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AlertResponderTypeAdapter {

    @FromJson
    fun fromJson(type: String): AlertResponderType? {
        return AlertResponderType.getType(type)
    }

    @ToJson
    fun toJson(type: AlertResponderType?): String? {
        return type?.value
    }
}
