/*
 * Carries one alert log entry; every field may be null.
 */
package com.brinolix.opsgenie.domain.model

data class AlertLog(
        val log: String?,
        val createdAt: String?,
        val ownerName: String?,
        val dateTime: DateTime?,
        val logType: AlertLogType?
)
