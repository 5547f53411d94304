/*
 * Loads one Service by its id through the service repository, and build returns the repository's
 * Single directly with no mapping or checking.
 */
package com.brinolix.opsgenie.domain.interactor.service

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Service
import com.brinolix.opsgenie.domain.repository.ServiceRepository
import io.reactivex.Single
import javax.inject.Inject

class GetServiceDetailInteractor @Inject constructor(private val serviceRepository: ServiceRepository) :
    SingleInteractor<GetServiceDetailInteractor.Params, Service>() {
    override fun build(params: Params): Single<Service> {
        return serviceRepository.serviceDetail(params.serviceId)
    }

    /**
     * serviceId is non-null, but an empty or unknown id is passed on unchecked.
     */
    data class Params(
        val serviceId: String
    )
}
