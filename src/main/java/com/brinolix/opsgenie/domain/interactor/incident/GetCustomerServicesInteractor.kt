/*
 * Fetches customer services as impacted-service info from the incident repository; callers supply
 * nothing, so each build makes the same request.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.ImpactedServiceInfo
import com.brinolix.opsgenie.domain.repository.IncidentRepository

import io.reactivex.Single

import javax.inject.Inject

class GetCustomerServicesInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository) : SingleInteractor<None, ImpactedServiceInfo>() {

    /**
     * No filtering or mapping is applied to the result.
     */
    override fun build(params: None): Single<ImpactedServiceInfo>
            = incidentRepository.customerServices()

}
