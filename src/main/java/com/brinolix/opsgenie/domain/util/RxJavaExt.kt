/*
 * RxJava Single extensions run each emitted alert or incident through an action filter while
 * preserving list order, so repository results arrive already trimmed to the user's rights.
 */
package com.brinolix.opsgenie.domain.util

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.Incident
import io.reactivex.Single

fun Single<List<Alert>>.filterActionsOfAlerts(alertActionFilter: AlertActionFilter): Single<List<Alert>> =
    map { it.map { alert -> alertActionFilter.filter(alert) } }

/**
 * The exception list passes through untouched; only the alerts are filtered.
 */
fun Single<Pair<List<Alert>, List<OGException>>>.filterActionsOfAlertsWithExceptions(alertActionFilter: AlertActionFilter): Single<Pair<List<Alert>, List<OGException>>> =
    map { (alerts, exceptions) ->
        Pair(alerts.map { alert -> alertActionFilter.filter(alert) }, exceptions)
    }

fun Single<List<Incident>>.filterActionsOfIncidents(incidentActionFilter: IncidentActionFilter): Single<List<Incident>> =
    map { it.map { incident -> incidentActionFilter.filter(incident) } }
