/*
 * Moshi reads alert from the alertDetailsDTO key; alert and discardReasons may both be null.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.Alert
import com.squareup.moshi.Json

data class CreateAlertResponse(
    @Json(name = "alertDetailsDTO") val alert: Alert?,
    val discardReasons: String?,
)
