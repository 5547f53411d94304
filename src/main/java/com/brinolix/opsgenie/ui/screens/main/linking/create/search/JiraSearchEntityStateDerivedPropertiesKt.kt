/*
 * Maps domain search results to list rows one-for-one, keeping order.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create.search

import com.brinolix.opsgenie.domain.model.JiraEntitySearchResult

fun List<JiraEntitySearchResult>.uiItems(): List<JiraSearchEntityListItem> {
    return map { entitySearchResult ->
        JiraSearchEntityListItem(
            entitySearchResult.id,
            entitySearchResult.key,
            entitySearchResult.summaryText,
            entitySearchResult.entityTypeIconUrl
        )
    }
}
