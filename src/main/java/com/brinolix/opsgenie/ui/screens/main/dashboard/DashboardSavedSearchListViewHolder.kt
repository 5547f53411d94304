/*
 * Renders one dashboard card that lists saved searches of either the alert or the incident kind
 * inside a RecyclerView. create inflates the card and stores the resource provider and two
 * callbacks. bind sets the title, the empty-state text and the two progress indicators from the
 * item's flags, then rebuilds the inner container with one row per saved search plus an optional
 * edit row. A row click reports the item's SavedSearchType together with the tapped search through
 * savedSearchListener, while the edit row reports only the type through editSavedSearchesListener.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemDashboardSavedSearchBinding
import com.brinolix.opsgenie.databinding.ItemDashboardSavedSearchListBinding
import com.brinolix.opsgenie.databinding.ItemDashboardSavedSearchListEditBinding
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.setDrawableStart

/**
 * The holder keeps no state beyond its binding and callbacks, so each bind rewrites everything the
 * card shows from the given item.
 */
internal class DashboardSavedSearchListViewHolder(
    private val resourceProvider: ResourceProvider,
    private val binding: ItemDashboardSavedSearchBinding,
    private val savedSearchListener: (SavedSearchType, SavedSearch) -> Unit,
    private val editSavedSearchesListener: (SavedSearchType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(savedSearches: DashboardListItem.SavedSearches) {
        with(binding) {
            savedSearchTitle.text = when (savedSearches) {
                is DashboardListItem.SavedSearches.Alert -> {
                    resourceProvider.getString(R.string.dashboard_alert_saved_searches)
                }
                is DashboardListItem.SavedSearches.Incident -> {
                    resourceProvider.getString(R.string.dashboard_incident_saved_searches)
                }
            }
            // The empty state appears only after the initial data has loaded, so an empty list
            // that is still on its first load shows the spinner instead; for example, an empty
            // list with loadedInitialData false hides both the message and its spacer.
            val showEmptyState = savedSearches.savedSearchList.isEmpty() && savedSearches.loadedInitialData
            textViewEmpty.visibility = if (showEmptyState) View.VISIBLE else View.GONE
            spaceEmptyStateExtra.visibility = if (showEmptyState) View.VISIBLE else View.GONE
            // The text is set even while it is hidden, and anySavedSearchesAvailable picks one of
            // two messages for each kind, giving four strings in all.
            textViewEmpty.text = when (savedSearches) {
                is DashboardListItem.SavedSearches.Alert -> {
                    if (savedSearches.anySavedSearchesAvailable) {
                        resourceProvider.getString(R.string.dashboard_alert_saved_searches_no_selected_saved_search)
                    } else {
                        resourceProvider.getString(R.string.dashboard_alert_saved_searches_no_any_saved_search)
                    }
                }
                is DashboardListItem.SavedSearches.Incident -> {
                    if (savedSearches.anySavedSearchesAvailable) {
                        resourceProvider.getString(R.string.dashboard_incident_saved_searches_no_selected_saved_search)
                    } else {
                        resourceProvider.getString(R.string.dashboard_incident_saved_searches_no_any_saved_search)
                    }
                }
            }
            // The two indicators never show together: the full progressBar covers loading before
            // the first data arrives, refreshProgressBar covers later reloads, and neither shows
            // when isLoading is false.
            progressBar.visibility =
                if (savedSearches.isLoading && !savedSearches.loadedInitialData) View.VISIBLE else View.GONE
            refreshProgressBar.visibility =
                if (savedSearches.isLoading && savedSearches.loadedInitialData) View.VISIBLE else View.GONE

            // The rows are rebuilt last, after the header state is set.
            loadSavedSearches(savedSearches)
        }
    }

    private fun loadSavedSearches(savedSearches: DashboardListItem.SavedSearches) {
        with(binding) {
            // Holders are recycled, so without this, rows from an earlier bind would stay and the
            // new rows would be added after them.
            container.removeAllViews()

            val savedSearchList = savedSearches.savedSearchList
            val layoutInflater = LayoutInflater.from(binding.root.context)
            savedSearchList.forEachIndexed { index, savedSearch ->
                val itemDashboardSavedSearchListBinding =
                    ItemDashboardSavedSearchListBinding.inflate(layoutInflater, container, false)
                with(itemDashboardSavedSearchListBinding) {
                    // The click handler captures the item and the search at bind time, and the
                    // type comes from the item through toSavedSearchType.
                    root.setOnClickListener {
                        savedSearchListener.invoke(
                            savedSearches.toSavedSearchType(),
                            savedSearch
                        )
                    }
                    // The divider is hidden only under the last item when no edit button follows
                    line.visibility =
                        if (index != savedSearchList.lastIndex || savedSearches.anySavedSearchesAvailable) View.VISIBLE else View.GONE
                    // A null name is shown as a dash.
                    textViewSavedSearch.text = savedSearch.name ?: "-"
                    // Unpinned searches pass 0 instead of the pin resource.
                    val pinDrawable = if (savedSearch.isPinned) R.drawable.ic_pin else 0
                    textViewSavedSearch.setDrawableStart(pinDrawable)
                }
                container.addView(itemDashboardSavedSearchListBinding.root)
            }
            // The edit row is added only when anySavedSearchesAvailable is true, which is why the
            // last divider stays visible in that case. For example, with two searches and the flag
            // false, only row 0 shows a divider; with the flag true, both rows show one and the
            // edit row follows them.
            if (savedSearches.anySavedSearchesAvailable) {
                val itemDashboardSavedSearchListEditBinding =
                    ItemDashboardSavedSearchListEditBinding.inflate(layoutInflater, container, false)
                with(itemDashboardSavedSearchListEditBinding) {
                    buttonEditList.setOnClickListener {
                        // The card's subtype is mapped to the matching SavedSearchType for the
                        // edit callback.
                        when (savedSearches) {
                            is DashboardListItem.SavedSearches.Alert -> {
                                editSavedSearchesListener.invoke(SavedSearchType.Alert)
                            }
                            is DashboardListItem.SavedSearches.Incident -> {
                                editSavedSearchesListener.invoke(SavedSearchType.Incident)
                            }
                        }.exhaustive
                    }
                }
                container.addView(itemDashboardSavedSearchListEditBinding.root)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            resourceProvider: ResourceProvider,
            savedSearchListener: (SavedSearchType, SavedSearch) -> Unit,
            editSavedSearchesListener: (SavedSearchType) -> Unit
        ): DashboardSavedSearchListViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = ItemDashboardSavedSearchBinding.inflate(parent.inflater, parent, false)
            return DashboardSavedSearchListViewHolder(
                resourceProvider,
                binding,
                savedSearchListener,
                editSavedSearchesListener
            )
        }
    }
}
