/*
 * Fetches the dashboard's incident data from DashboardRepository, taking no input, and passes the
 * repository's Single through.
 */
package com.brinolix.opsgenie.domain.interactor.dashboard

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.DashboardIncidentData
import com.brinolix.opsgenie.domain.repository.DashboardRepository

import io.reactivex.Single

import javax.inject.Inject

class GetDashboardIncidentDataInteractor @Inject constructor(
    private val dashboardRepository: DashboardRepository
) : SingleInteractor<None, DashboardIncidentData>() {

    /**
     * The None parameter is unused; nothing is mapped or cached here.
     */
    override fun build(params: None): Single<DashboardIncidentData> {
        return dashboardRepository.dashboardIncidentData()
    }
}
