/*
 * Reads dashboard data: alert and incident summaries, the user's mute state, and two on-call
 * checks.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.domain.model.DashboardAlertData
import com.brinolix.opsgenie.domain.model.DashboardIncidentData
import com.brinolix.opsgenie.domain.model.DashboardOnCallData
import com.brinolix.opsgenie.domain.model.Mute
import com.brinolix.opsgenie.domain.model.OnCall

import io.reactivex.Single

import retrofit2.http.GET

interface DashboardApi {
    /**
     * Alert data comes from the dashboard index path.
     */
    @GET("mobileApiV2/dashboard/index")
    fun dashboardAlertData(): Single<DashboardAlertData>

    /**
     * Incident counts come from the incidents path rather than the dashboard path.
     */
    @GET("mobileApiV2/incidents/incidentCounts")
    fun dashboardIncidentData(): Single<DashboardIncidentData>

    @GET("mobileApiV2/user/isUserMuted")
    fun isUserMuted(): Single<Mute>

    /**
     * Same schedule area as isUserOnCall, but decoded into DashboardOnCallData instead of OnCall.
     */
    @GET("mobileApiV2/schedule/isUserOnCallWithTime")
    fun isUserOnCallWithTime(): Single<DashboardOnCallData>

    @GET("mobileApiV2/schedule/isUserOnCall")
    fun isUserOnCall(): Single<OnCall>

}
