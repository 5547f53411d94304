/*
 * Wraps the repository's issue lookup as a single-value interactor: build passes the Params id
 * list straight to JiraRepository.issues and returns that Single unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.jira

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.JiraEntity
import com.brinolix.opsgenie.domain.repository.JiraRepository
import io.reactivex.Single
import javax.inject.Inject

class GetJiraEntitiesWithListOfEntityIdsInteractor @Inject constructor(
        private val jiraRepository: JiraRepository
) : SingleInteractor<GetJiraEntitiesWithListOfEntityIdsInteractor.Params, List<JiraEntity>>() {

    override fun build(params: Params): Single<List<JiraEntity>> {
        return jiraRepository.issues(params.issueIds)
    }

    /**
     * Holds only the ids; order and duplicates are left to the repository.
     */
    data class Params(
            val issueIds: List<String>
    )

}
