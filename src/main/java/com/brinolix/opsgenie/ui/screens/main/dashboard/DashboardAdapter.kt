/*
 * Renders the dashboard as a list of mixed rows. Each DashboardListItem subtype maps to an
 * ItemType. That type's ordinal is the view type, and onCreateViewHolder turns it into a view
 * holder wired with the matching constructor callbacks. onBindViewHolder then casts the recycled
 * holder back and binds the item. getItemViewType and onCreateViewHolder must stay in step through
 * the same enum, and both saved-search subtypes share one holder class. Change detection is handed
 * to OGListAdapter through DiffCallback.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.domain.interactor.alert.AlertFilterType
import com.brinolix.opsgenie.domain.interactor.incident.IncidentFilterType
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter
import com.brinolix.opsgenie.util.ResourceProvider
import java.util.Date

internal class DashboardAdapter(
    private val resourceProvider: ResourceProvider,
    private val onCallListener: (Date) -> Unit,
    private val alertListener: (AlertFilterType) -> Unit,
    private val savedSearchListener: (SavedSearchType, SavedSearch) -> Unit,
    private val incidentListener: (IncidentFilterType) -> Unit,
    private val editSavedSearchesListener: (SavedSearchType) -> Unit,
    private val transitionBannerListener: (Boolean) -> Unit,
    private val migrationBannerButtonClickListener: (Boolean) -> Unit,
    private val migrationBannerReadMoreListener: () -> Unit,
) : OGListAdapter<DashboardListItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Each entry's ordinal is the integer view type that RecyclerView stores and passes back, so
     * the entries only need to be distinct, not in any set order.
     */
    private enum class ItemType {
        TransitionBanner,
        MigrationBanner,
        OnCall,
        Alert,
        Incident,
        AlertSavedSearches,
        IncidentSavedSearches,
    }

    /**
     * The when is an expression with no else branch, so adding a DashboardListItem subtype without
     * a branch here fails to compile. For example, SavedSearches.Incident yields
     * IncidentSavedSearches, whose ordinal is 6.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is DashboardListItem.TransitionBanner -> ItemType.TransitionBanner
            is DashboardListItem.MigrationBanner -> ItemType.MigrationBanner
            is DashboardListItem.OnCall -> ItemType.OnCall
            is DashboardListItem.Alert -> ItemType.Alert
            is DashboardListItem.Incident -> ItemType.Incident
            is DashboardListItem.SavedSearches.Alert -> ItemType.AlertSavedSearches
            is DashboardListItem.SavedSearches.Incident -> ItemType.IncidentSavedSearches
        }.ordinal

    /**
     * Turns the view type back into an enum with values()[viewType], so 3 becomes Alert. Values
     * come only from getItemViewType, so they stay within 0..6.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (ItemType.values()[viewType]) {
            ItemType.TransitionBanner -> DashboardTransitionBannerViewHolder.create(
                parent,
                resourceProvider,
                transitionBannerListener
            )
            ItemType.MigrationBanner -> DashboardMigrationBannerViewHolder.create(
                parent,
                resourceProvider,
                migrationBannerButtonClickListener,
                migrationBannerReadMoreListener
            )
            ItemType.OnCall -> DashboardOnCallViewHolder.create(
                parent,
                resourceProvider,
                onCallListener
            )
            ItemType.Alert -> DashboardAlertViewHolder.create(
                parent,
                alertListener
            )
            ItemType.Incident -> DashboardIncidentViewHolder.create(
                parent,
                incidentListener
            )
            // Both saved-search view types build the same holder class. It is later bound with the
            // SavedSearches item, whichever subtype that is.
            ItemType.AlertSavedSearches,
            ItemType.IncidentSavedSearches -> DashboardSavedSearchListViewHolder.create(
                parent,
                resourceProvider,
                savedSearchListener,
                editSavedSearchesListener
            )
        }

    /**
     * Each cast relies on RecyclerView giving this position a holder made for its view type. The
     * single SavedSearches branch covers both subtypes, and the trailing exhaustive keeps the when
     * an expression so every subtype must be handled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (val item = getItem(position)) {
            is DashboardListItem.TransitionBanner ->
                (holder as DashboardTransitionBannerViewHolder).bind(item)
            is DashboardListItem.MigrationBanner ->
                (holder as DashboardMigrationBannerViewHolder).bind(item)
            is DashboardListItem.OnCall -> (holder as DashboardOnCallViewHolder).bind(item)
            is DashboardListItem.Alert -> (holder as DashboardAlertViewHolder).bind(item)
            is DashboardListItem.Incident -> (holder as DashboardIncidentViewHolder).bind(item)
            is DashboardListItem.SavedSearches ->
                (holder as DashboardSavedSearchListViewHolder).bind(item)
        }.exhaustive
}
