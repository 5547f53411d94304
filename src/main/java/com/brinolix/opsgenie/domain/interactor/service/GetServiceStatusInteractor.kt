/*
 * Requests a page of status data for one service from the service repository and returns the
 * repository's Single as is.
 */
package com.brinolix.opsgenie.domain.interactor.service

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.ServiceStatus
import com.brinolix.opsgenie.domain.repository.ServiceRepository
import io.reactivex.Single
import javax.inject.Inject

class GetServiceStatusInteractor @Inject constructor(private val serviceRepository: ServiceRepository) :
    SingleInteractor<GetServiceStatusInteractor.Params, ServiceStatus>() {
    override fun build(params: Params): Single<ServiceStatus> {
        return serviceRepository.serviceStatus(params.serviceId, params.offset, params.limit)
    }

    /**
     * offset has a default but limit comes after it and has none, so a caller who skips offset
     * must pass limit as a named argument.
     */
    data class Params(
        val serviceId: String,
        val offset: Int = 0,
        val limit: Int
    )
}
