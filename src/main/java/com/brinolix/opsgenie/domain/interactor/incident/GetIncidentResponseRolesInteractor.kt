/*
 * Returns the incident response roles from the repository with no post-processing; None is the
 * parameter type because the lookup takes no input.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.IncidentResponseRole
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Single
import javax.inject.Inject

class GetIncidentResponseRolesInteractor @Inject constructor(
        private val incidentRepository: IncidentRepository
) : SingleInteractor<None, List<IncidentResponseRole>>() {
    override fun build(params: None): Single<List<IncidentResponseRole>> = incidentRepository.getResponseRoles()
}
