/*
 * A page of log entries, with a nullable lastKey.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.AlertLog

data class AlertLogsResponse(
    val lastKey: String?,
    val logs: List<AlertLog>
)
