package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * Receives the suggestions a data source found for a query.
 */
interface MultiSelectSuggestionContainer {
    fun setSuggestions(queryText: String, multiSelectQueryResult: MultiSelectQueryResult)
}
