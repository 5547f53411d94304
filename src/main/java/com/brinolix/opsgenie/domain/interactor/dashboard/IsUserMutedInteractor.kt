/*
 * Asks DashboardRepository for the current user's Mute state, taking no input.
 */
package com.brinolix.opsgenie.domain.interactor.dashboard

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Mute
import com.brinolix.opsgenie.domain.repository.DashboardRepository

import io.reactivex.Single

import javax.inject.Inject

class IsUserMutedInteractor @Inject constructor(
    private val dashboardRepository: DashboardRepository
) : SingleInteractor<None, Mute>() {

    /**
     * The None parameter is unused; the repository's Single is returned unchanged.
     */
    override fun build(params: None): Single<Mute> {
        return dashboardRepository.isUserMuted()
    }
}
