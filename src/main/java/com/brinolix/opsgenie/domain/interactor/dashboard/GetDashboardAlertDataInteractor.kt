/*
 * Fetches the dashboard's alert data from DashboardRepository, taking no input, and passes the
 * repository's Single through.
 */
package com.brinolix.opsgenie.domain.interactor.dashboard

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.DashboardAlertData
import com.brinolix.opsgenie.domain.repository.DashboardRepository

import io.reactivex.Single

import javax.inject.Inject

class GetDashboardAlertDataInteractor @Inject constructor(
    private val dashboardRepository: DashboardRepository
) : SingleInteractor<None, DashboardAlertData>() {

    /**
     * The None parameter is unused; nothing is mapped or cached here.
     */
    override fun build(params: None): Single<DashboardAlertData> {
        return dashboardRepository.dashboardAlertData()
    }
}
