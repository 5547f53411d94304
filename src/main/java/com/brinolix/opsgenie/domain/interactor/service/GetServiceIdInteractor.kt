/*
 * Looks up the service id linked to an event id through the service repository and returns its
 * Single of String unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.service

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.repository.ServiceRepository
import io.reactivex.Single
import javax.inject.Inject

class GetServiceIdInteractor @Inject constructor(private val serviceRepository: ServiceRepository) :
    SingleInteractor<GetServiceIdInteractor.Params, String>() {
    override fun build(params: Params): Single<String> {
        // The event id is forwarded without validation.
        return serviceRepository.serviceId(params.eventId)
    }

    data class Params(
        val eventId: String
    )
}
