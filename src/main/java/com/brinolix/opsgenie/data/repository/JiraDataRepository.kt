/*
 * Wraps a Retrofit Jira API for the authenticated session with two calls. issues posts a list of
 * issue ids and gives each returned entity a browse link built from the response's base URL.
 * search picks a query fragment from the project type and returns the result sections.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.JiraApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.JiraEntity
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType
import com.brinolix.opsgenie.domain.model.JiraEntitySearchResultSection
import com.brinolix.opsgenie.domain.repository.JiraRepository
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class JiraDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit
) : JiraRepository {

    private val jiraApi = retrofit.create(JiraApi::class.java)

    override fun issues(issueIds: List<String>): Single<List<JiraEntity>> {
        val body = mutableMapOf(
            "issueIds" to issueIds
        )
        // Only the data payload is kept. For a base URL B and an entity key K, the link becomes
        // B/browse/K, replacing the entity's own link through copy.
        return jiraApi.issues(body).map { response ->
            val baseUrl = response.data.baseUrl
            response.data.entities.map { entity -> entity.copy(link = "$baseUrl/browse/${entity.key}") }
        }
    }

    override fun search(
        query: String,
        jiraEntityProjectType: JiraEntityProjectType
    ): Single<List<JiraEntitySearchResultSection>> {
        // Already URL-encoded JQL fragment
        val extraQueryParams = when (jiraEntityProjectType) {
            // Each project type except None sends projectType set to the enum's value. JSDTicket
            // appends one more condition, and None sends an empty fragment.
            JiraEntityProjectType.JSWIssue -> "projectType=${jiraEntityProjectType.value}"
            JiraEntityProjectType.JSDTicket -> "projectType=${jiraEntityProjectType.value}%20and%20%22Ticket%20category%22=%22Incidents%22"
            JiraEntityProjectType.None -> ""
        }

        // Only the sections list is returned.
        return jiraApi.search(extraQueryParams, query).map { response ->
            response.data.sections
        }
    }
}
