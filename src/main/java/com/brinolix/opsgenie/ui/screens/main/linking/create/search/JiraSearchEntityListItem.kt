/*
 * Display values for one search-result row, compared by DiffCallback to decide redraws.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create.search

data class JiraSearchEntityListItem(
    val entityId: String,
    val issueKey: String,
    val issueSummary: String,
    val entityTypeIconUrl: String
)
