/*
 * Runs a Jira search for a query and project type and flattens the sectioned result into one list
 * of issues. build asks the repository for sections, then walks them and their issues in order,
 * keeping only the first occurrence of each id.
 */
package com.brinolix.opsgenie.domain.interactor.jira

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType
import com.brinolix.opsgenie.domain.model.JiraEntitySearchResult
import com.brinolix.opsgenie.domain.repository.JiraRepository
import io.reactivex.Single
import javax.inject.Inject

class SearchJiraEntitiesInteractor @Inject constructor(
    private val jiraRepository: JiraRepository
) : SingleInteractor<SearchJiraEntitiesInteractor.Params, List<JiraEntitySearchResult>>() {

    override fun build(params: Params): Single<List<JiraEntitySearchResult>> {
        // Issues may appear in several sections; keep only the first occurrence of each id
        val setOfIssueId = mutableSetOf<String>()
        return jiraRepository.search(params.query, params.jiraEntityProjectType)
            .map { sections ->
                val issueList = mutableListOf<JiraEntitySearchResult>()
                // For sections [A, B] and [B, C] the result is [A, B, C]: B keeps its place from
                // the first section.
                sections.forEach { section ->
                    section.issues.forEach { issue ->
                        if (!setOfIssueId.contains(issue.id)) {
                            setOfIssueId.add(issue.id)
                            issueList.add(issue)
                        }
                    }
                }
                issueList
            }
    }


    data class Params(
        val query: String,
        val jiraEntityProjectType: JiraEntityProjectType
    )

}
