package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * Told when the user picks one of the shown suggestions.
 */
interface MultiSelectSuggestionSelectionListener {
    fun onSuggestionSelected(suggestionSelected: MultiSelectItem)
}
