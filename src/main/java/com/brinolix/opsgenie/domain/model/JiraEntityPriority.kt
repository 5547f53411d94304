/*
 * Priority of a Jira entity, carrying only a nullable icon URL.
 */
package com.brinolix.opsgenie.domain.model

data class JiraEntityPriority(
    val iconUrl: String?,
)
