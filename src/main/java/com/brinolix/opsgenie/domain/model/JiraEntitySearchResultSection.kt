/*
 * Groups search results under an id, with optional sub and label text.
 */
package com.brinolix.opsgenie.domain.model

data class JiraEntitySearchResultSection(
    val id: String,
    val sub: String?,
    val label: String?,
    val issues: List<JiraEntitySearchResult>
)
