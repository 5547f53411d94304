/*
 * Builds the saved-search picker sheet, turning each saved search into an item titled by its name
 * that carries the search itself. Picks go to a SavedSearchSelectionHandler bound to the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionItem

class SavedSearchListFactory(
    private val savedSearches: List<SavedSearch>,
    private val fragment: AlertsFragment
) : (() -> SingleSelectionBottomSheetDialogFragment<SavedSearch>) {

    override fun invoke(): SingleSelectionBottomSheetDialogFragment<SavedSearch> {
        // A search with a null name still appears, with an empty title.
        val items = savedSearches.map {
            SingleSelectionItem(
                title = it.name ?: "",
                data = it
            )
        }

        return SingleSelectionBottomSheetDialogFragment.newInstance<SavedSearch>(
            items = items,
            callback = SavedSearchSelectionHandler(fragment = fragment)
        )
    }
}
