/*
 * Fetches service event updates for one alert from the service repository, passing alertId and
 * limit straight through and returning the repository's Single.
 */
package com.brinolix.opsgenie.domain.interactor.service

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.ServiceEventUpdate
import com.brinolix.opsgenie.domain.repository.ServiceRepository
import io.reactivex.Single
import javax.inject.Inject

class GetEventUpdatesInteractor @Inject constructor(private val serviceRepository: ServiceRepository) :
    SingleInteractor<GetEventUpdatesInteractor.Params, ServiceEventUpdate>() {
    override fun build(params: Params): Single<ServiceEventUpdate> {
        return serviceRepository.eventUpdates(params.alertId, params.limit)
    }

    /**
     * limit defaults to 100 when the caller gives only alertId.
     */
    data class Params(
        val alertId: String,
        val limit:Int = 100,
    )
}
