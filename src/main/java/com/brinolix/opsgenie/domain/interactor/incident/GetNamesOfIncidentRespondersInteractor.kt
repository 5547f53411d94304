/*
 * Resolves display names for incident responders. It tags each user id and team id with its
 * responder type and hands the combined list to the repository in one call, returning that Single
 * unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.IncidentResponder
import com.brinolix.opsgenie.domain.model.IncidentResponderType
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Single
import javax.inject.Inject

class GetNamesOfIncidentRespondersInteractor @Inject constructor(
        private val incidentRepository: IncidentRepository
) : SingleInteractor<GetNamesOfIncidentRespondersInteractor.Params, List<IncidentResponder>>() {

    override fun build(params: Params): Single<List<IncidentResponder>> {
        // User pairs come first, then team pairs; duplicate ids are kept, and two empty lists send
        // an empty request.
        return incidentRepository.getResponderNames(
            params.idsOfResponderUsers.map {
                it to IncidentResponderType.User
            } + params.idsOfResponderTeams.map {
                it to IncidentResponderType.Team
            }
        )
    }

    data class Params(val idsOfResponderUsers: List<String>, val idsOfResponderTeams: List<String>)
}
