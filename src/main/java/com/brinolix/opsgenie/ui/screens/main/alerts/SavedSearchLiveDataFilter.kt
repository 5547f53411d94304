/*
 * Works as a removeAll predicate over the view model's live data map when a different saved search
 * opens. The chosen search's entry keeps its live data, and so does every tab that is not a saved
 * search, because those tabs reach the false branch.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import androidx.lifecycle.MutableLiveData
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.announcements.AlertListItem

// Matches entries that belong to a saved search tab other than the given one
internal class SavedSearchLiveDataFilter(
    private val savedSearch: SavedSearch
) : (MutableMap.MutableEntry<AlertTabType, MutableLiveData<Result<List<AlertListItem>>>>) -> Boolean {
    override fun invoke(it: MutableMap.MutableEntry<AlertTabType, MutableLiveData<Result<List<AlertListItem>>>>): Boolean {
        val key = it.key
        return if (key is AlertTabType.AlertSavedSearchTab) {
            key.savedSearch != savedSearch
        } else {
            false
        }
    }
}
