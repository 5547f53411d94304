/*
 * Fetches incident templates without caller input, ignoring the None parameter and returning the
 * incident repository's Single.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.IncidentTemplateInfo
import com.brinolix.opsgenie.domain.repository.IncidentRepository

import io.reactivex.Single

import javax.inject.Inject

class GetAllIncidentTemplatesInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository) : SingleInteractor<None, IncidentTemplateInfo>() {

    /**
     * The arguments are fixed, so every call sends the same null and true to the repository.
     */
    override fun build(params: None): Single<IncidentTemplateInfo>
            = incidentRepository.incidentTemplates(null, true)

}
