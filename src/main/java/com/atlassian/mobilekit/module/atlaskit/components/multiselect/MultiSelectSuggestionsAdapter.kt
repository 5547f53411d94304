package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * Shows the grouped suggestions of a [MultiSelectView] and reports picks to its selection listener.
 */
interface MultiSelectSuggestionsAdapter {
    fun onSuggestionsUpdated(groups: List<MultiSelectGroup>)
    fun setSelectionListener(listener: MultiSelectSuggestionSelectionListener)
    fun areSuggestionsShown(): Boolean
    fun displaySuggestions()
    fun hideSuggestions()
}
