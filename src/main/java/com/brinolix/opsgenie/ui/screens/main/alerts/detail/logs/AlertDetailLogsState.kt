/*
 * Immutable screen state: loading flags, the logs (null by default, kept distinct from an empty
 * list), the pagination key and an end-of-list flag.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs

import com.brinolix.opsgenie.domain.model.AlertLog
import com.brinolix.stategenie.State

data class AlertDetailLogsState(
    val isRequestOngoing: Boolean = false,
    val isNextPageBeingLoaded: Boolean = false,
    val logs: List<AlertLog>? = null,
    val paginationLastKey: String? = null,
    val allLogsLoaded: Boolean = false,
) : State
