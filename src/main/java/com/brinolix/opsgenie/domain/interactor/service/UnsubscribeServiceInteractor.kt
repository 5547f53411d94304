/*
 * Unsubscribes from a service by id: build hands the service id from Params to
 * ServiceRepository.serviceUnsubscribe and returns that Completable unchanged, so its completion
 * or error comes from the repository.
 */
package com.brinolix.opsgenie.domain.interactor.service

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.ServiceRepository
import io.reactivex.Completable
import javax.inject.Inject

class UnsubscribeServiceInteractor @Inject constructor(
    private val serviceRepository: ServiceRepository
) : CompletableInteractor<UnsubscribeServiceInteractor.Params>() {

    public override fun build(params: Params): Completable {
        return serviceRepository.serviceUnsubscribe(params.serviceId)
    }

    /**
     * Carries only the id of the service to leave.
     */
    data class Params(
        val serviceId: String
    )
}
