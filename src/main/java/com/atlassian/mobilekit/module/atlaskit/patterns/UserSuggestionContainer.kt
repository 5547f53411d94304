package com.atlassian.mobilekit.module.atlaskit.patterns

/**
 * Receives the user and phone suggestions a [FullScreenUserSearchAndPicker.SuggestionDataSource] found.
 */
interface UserSuggestionContainer {
    fun setSuggestions(queryText: String, userSuggestions: List<FullScreenUserSearchAndPicker.MultiSelectUserItem>)
}
