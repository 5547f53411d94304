/*
 * Subscribes to a service by id: build passes the service id from Params to
 * ServiceRepository.serviceSubscribe and returns that Completable unchanged, so completion or
 * error comes straight from the repository.
 */
package com.brinolix.opsgenie.domain.interactor.service

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.ServiceRepository
import io.reactivex.Completable
import javax.inject.Inject

class SubscribeServiceInteractor @Inject constructor(
    private val serviceRepository: ServiceRepository
) : CompletableInteractor<SubscribeServiceInteractor.Params>() {

    public override fun build(params: Params): Completable {
        return serviceRepository.serviceSubscribe(params.serviceId)
    }

    /**
     * Carries only the id of the service to subscribe to.
     */
    data class Params(
        val serviceId: String
    )
}
