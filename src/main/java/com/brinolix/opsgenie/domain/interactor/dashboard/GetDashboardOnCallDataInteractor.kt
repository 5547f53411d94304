/*
 * Supplies the dashboard's on-call data, which comes from
 * DashboardRepository.isUserOnCallWithTime, taking no input.
 */
package com.brinolix.opsgenie.domain.interactor.dashboard

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.DashboardOnCallData
import com.brinolix.opsgenie.domain.repository.DashboardRepository

import io.reactivex.Single

import javax.inject.Inject

class GetDashboardOnCallDataInteractor @Inject constructor(
    private val dashboardRepository: DashboardRepository
) : SingleInteractor<None, DashboardOnCallData>() {

    /**
     * The None parameter is unused; the repository's Single is returned as is.
     */
    override fun build(params: None): Single<DashboardOnCallData> {
        return dashboardRepository.isUserOnCallWithTime()
    }
}
