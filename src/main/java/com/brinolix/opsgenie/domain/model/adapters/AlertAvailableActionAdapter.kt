/*
 * Moshi adapter that maps an alert's available action between a JSON integer and
 * AlertAvailableActionType, reading through getType and writing the type's value.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AlertAvailableActionAdapter {

    @FromJson
    fun fromJson(type: Int): AlertAvailableActionType? {
        return AlertAvailableActionType.getType(type)
    }

    @ToJson
    fun toJson(type: AlertAvailableActionType?): Int? {
        return type?.value
    }
}
