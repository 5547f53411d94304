/*
 * Holds one alert log entry: its index, date, type, owner and log text.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs

import com.brinolix.opsgenie.domain.model.AlertLogType

data class AlertLogItem(val index: Int, val date: String, val logType: AlertLogType, val owner : String, val log : String)
