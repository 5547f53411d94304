/*
 * Declares the dashboard reads, each delivered as a Single: alert and incident data, the user's
 * mute state, and two on-call reads with different result types, DashboardOnCallData and OnCall.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.DashboardAlertData
import com.brinolix.opsgenie.domain.model.DashboardIncidentData
import com.brinolix.opsgenie.domain.model.DashboardOnCallData
import com.brinolix.opsgenie.domain.model.Mute
import com.brinolix.opsgenie.domain.model.OnCall
import io.reactivex.Single

interface DashboardRepository {
    fun dashboardAlertData(): Single<DashboardAlertData>
    fun dashboardIncidentData(): Single<DashboardIncidentData>
    fun isUserMuted(): Single<Mute>
    fun isUserOnCallWithTime(): Single<DashboardOnCallData>
    fun isUserOnCall(): Single<OnCall>
}
