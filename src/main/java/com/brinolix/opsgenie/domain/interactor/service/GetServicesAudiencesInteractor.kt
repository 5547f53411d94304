/*
 * Fetches audience data for a list of service ids in one repository call and returns its Single
 * unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.service

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.ServiceAudience
import com.brinolix.opsgenie.domain.repository.ServiceRepository
import io.reactivex.Single
import javax.inject.Inject

class GetServicesAudiencesInteractor @Inject constructor(private val serviceRepository: ServiceRepository) :
    SingleInteractor<GetServicesAudiencesInteractor.Params, ServiceAudience>() {
    override fun build(params: Params): Single<ServiceAudience> {
        return serviceRepository.servicesAudiences(params.serviceIds)
    }

    /**
     * The id list goes through as given, and an empty or duplicated list is not filtered here.
     */
    data class Params(
        val serviceIds: List<String>
    )
}
