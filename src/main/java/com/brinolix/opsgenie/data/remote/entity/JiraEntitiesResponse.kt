/*
 * Outer response body whose only field nests the Jira entities payload.
 */
package com.brinolix.opsgenie.data.remote.entity

data class JiraEntitiesResponse(val data: JiraEntitiesResponseData)
