/*
 * Moshi adapter that converts a JSON string to AlertLogType through getType, and writes a type
 * back as its value string.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.AlertLogType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AlertLogTypeAdapter {

    @FromJson
    fun fromJson(type: String): AlertLogType? {
        return AlertLogType.getType(type)
    }

    @ToJson
    fun toJson(type: AlertLogType?): String? {
        return type?.value
    }
}
