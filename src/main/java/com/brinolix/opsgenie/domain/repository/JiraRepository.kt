/*
 * Declares Jira lookups: a search by query within a project type, returning result sections, and a
 * batch fetch of issues by id.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.JiraEntity
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType
import com.brinolix.opsgenie.domain.model.JiraEntitySearchResultSection
import io.reactivex.Single

interface JiraRepository {
    fun search(query: String, jiraEntityProjectType: JiraEntityProjectType): Single<List<JiraEntitySearchResultSection>>
    fun issues(issueIds: List<String>): Single<List<JiraEntity>>
}
