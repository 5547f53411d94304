/*
 * Issue type of a Jira entity, holding a non-null name and icon URL.
 */
package com.brinolix.opsgenie.domain.model

data class JiraEntityType(
    val name: String,
    val iconUrl: String,
)
