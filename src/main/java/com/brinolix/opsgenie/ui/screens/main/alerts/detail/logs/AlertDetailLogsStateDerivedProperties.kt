/*
 * Derives display values from the state: row items built from the logs, plus the flags for the
 * refresh indicator and the empty view.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs

import com.brinolix.opsgenie.domain.model.AlertLogType

fun AlertDetailLogsState.listItems(): List<AlertLogItem> =
    logs.orEmpty().mapIndexed { index, log ->
        AlertLogItem(
            index = index,
            date = log.createdAt.orEmpty(),
            logType = log.logType ?: AlertLogType.None,
            owner = log.ownerName.orEmpty(),
            log = log.log.orEmpty(),
        )
    }

/**
 * A next-page load keeps the refresh indicator hidden even though a request is running.
 */
val AlertDetailLogsState.showRefresh get() = isRequestOngoing && !isNextPageBeingLoaded

/**
 * Null logs give false, so only an actual empty list shows the empty state.
 */
val AlertDetailLogsState.showEmptyState
    get() = logs != null && logs.isEmpty()
