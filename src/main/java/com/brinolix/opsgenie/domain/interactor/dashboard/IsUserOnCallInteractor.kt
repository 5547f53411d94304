/*
 * Use case that takes no parameters and emits the OnCall result from
 * DashboardRepository.isUserOnCall as a Single. build forwards the repository's Single unchanged,
 * adding no mapping, caching or error handling of its own.
 */
package com.brinolix.opsgenie.domain.interactor.dashboard

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.OnCall
import com.brinolix.opsgenie.domain.repository.DashboardRepository

import io.reactivex.Single

import javax.inject.Inject

class IsUserOnCallInteractor @Inject constructor(
    private val dashboardRepository: DashboardRepository
) : SingleInteractor<None, OnCall>() {

  override fun build(params: None): Single<OnCall> {
    return dashboardRepository.isUserOnCall()
  }
}
