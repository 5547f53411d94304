/*
 * A page of alerts, which may be null, plus totalCount.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.Alert

data class AlertListResponse(
    val alerts: List<Alert>?,
    val totalCount: Int
)
