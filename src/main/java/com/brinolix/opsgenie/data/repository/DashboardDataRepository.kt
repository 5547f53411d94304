/*
 * Serves dashboard data for the signed-in user: alert and incident summaries, on-call state with
 * and without timing, and mute state. Each method forwards to the matching DashboardApi call built
 * from the authenticated Retrofit. Errors and threading come from that API's Single, and nothing
 * here caches or combines results.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.DashboardApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.DashboardAlertData
import com.brinolix.opsgenie.domain.model.DashboardIncidentData
import com.brinolix.opsgenie.domain.model.DashboardOnCallData
import com.brinolix.opsgenie.domain.model.Mute
import com.brinolix.opsgenie.domain.model.OnCall
import com.brinolix.opsgenie.domain.repository.DashboardRepository
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class DashboardDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit,
) : DashboardRepository {

    /**
     * Created once when the repository is built. Because the class is scoped to
     * AuthenticatedScope, callers within that scope share this API instance.
     */
    private val dashboardApi = retrofit.create(DashboardApi::class.java)

    override fun dashboardAlertData(): Single<DashboardAlertData> {
        return dashboardApi.dashboardAlertData()
    }

    override fun dashboardIncidentData(): Single<DashboardIncidentData> {
        return dashboardApi.dashboardIncidentData()
    }

    override fun isUserOnCallWithTime(): Single<DashboardOnCallData> {
        return dashboardApi.isUserOnCallWithTime()
    }

    override fun isUserOnCall(): Single<OnCall> {
        return dashboardApi.isUserOnCall()
    }

    override fun isUserMuted(): Single<Mute> {
        return dashboardApi.isUserMuted()
    }
}
