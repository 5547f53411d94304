/*
 * Core fields of a Jira entity; the JSON key "issuetype" fills issueType, and priority and
 * assignee may be null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.Json

data class JiraEntityFields(
    val summary: String,
    @Json(name = "issuetype") val issueType: JiraEntityType,
    val status: JiraEntityStatus,
    val project: JiraEntityProject,
    val priority: JiraEntityPriority?,
    val assignee: JiraEntityAssignee?,
)
