/*
 * Holds issue search results grouped into sections of the domain model.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.JiraEntitySearchResultSection

data class JiraSearchIssuesResponseData(val sections: List<JiraEntitySearchResultSection>)
