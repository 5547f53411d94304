/*
 * Derives the display rows from loaded summary data, always five in a fixed order: status, title,
 * owner, executive summary, summary. Empty text fields still produce a row, so the list length
 * never changes.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary

fun PostmortemSummaryViewModel.PostmortemSummaryData.listItems(): List<PostmortemSummaryItem> {
    val items = mutableListOf<PostmortemSummaryItem>()
    items.add(PostmortemSummaryItem.PostmortemStatus(status))
    items.add(PostmortemSummaryItem.PostmortemTitle(title))
    items.add(PostmortemSummaryItem.PostmortemOwner(ownerId, ownerName))
    items.add(PostmortemSummaryItem.PostmortemExecutiveSummary(executiveSummary))
    items.add(PostmortemSummaryItem.PostmortemSummary(summary))
    return items
}
