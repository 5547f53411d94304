/*
 * Loads the audience template for one service by passing the service id from Params to the
 * incident repository and returning its Single.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.AudienceTemplate
import com.brinolix.opsgenie.domain.repository.IncidentRepository

import io.reactivex.Single

import javax.inject.Inject

class GetAudienceTemplateInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository) : SingleInteractor<GetAudienceTemplateInteractor.Params, AudienceTemplate>() {

    override fun build(params: Params): Single<AudienceTemplate>
            = incidentRepository.audienceTemplate(params.serviceId)

    /**
     * The service id is passed through unchanged.
     */
    data class Params(val serviceId: String)
}
