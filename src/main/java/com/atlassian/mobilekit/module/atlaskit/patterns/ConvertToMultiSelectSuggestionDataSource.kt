package com.atlassian.mobilekit.module.atlaskit.patterns

import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectSuggestionContainer
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectView

/**
 * Lets a user data source feed a [MultiSelectView]: queries go to the user data source, whose
 * answers reach [userSuggestionContainer], which turns them into multi-select items.
 */
internal class ConvertToMultiSelectSuggestionDataSource(
    private val userSuggestionDataSource: FullScreenUserSearchAndPicker.SuggestionDataSource,
    private val userSuggestionContainer: UserSuggestionContainer,
) : MultiSelectView.SuggestionDataSource {
    override fun provideSuggestionsForText(text: String, suggestionContainer: MultiSelectSuggestionContainer) {
        userSuggestionDataSource.provideSuggestionsForText(text, userSuggestionContainer)
    }
}
