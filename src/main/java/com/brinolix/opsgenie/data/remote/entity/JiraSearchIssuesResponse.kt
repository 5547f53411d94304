/*
 * Outer response body that nests the issue search payload in its data field.
 */
package com.brinolix.opsgenie.data.remote.entity

data class JiraSearchIssuesResponse(val data: JiraSearchIssuesResponseData)
