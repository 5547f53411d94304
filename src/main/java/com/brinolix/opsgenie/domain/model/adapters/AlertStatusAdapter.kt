/*
 * Moshi adapter that reads an alert status string through AlertStatus.getType and writes a status
 * back as its value string.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.AlertStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AlertStatusAdapter {

    @FromJson
    fun fromJson(type: String): AlertStatus? {
        return AlertStatus.getType(type)
    }

    @ToJson
    fun toJson(type: AlertStatus?): String? {
        return type?.value
    }
}
