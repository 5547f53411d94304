/*
 * Renders the service detail list by mapping each ServiceDetailItem subtype to a private ItemType,
 * whose ordinal is used as the RecyclerView view type. getViewType produces that int, and
 * onCreateItemViewHolder turns it back into an ItemType to choose a holder factory.
 * onBindItemViewHolder then casts the holder by the item's subtype and binds it. The three when
 * blocks must agree, because an item paired with a holder of another class fails its cast at
 * runtime.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.widget.OGEndlessListAdapter

internal class ServiceDetailAdapter : OGEndlessListAdapter<ServiceDetailItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun getViewType(item: ServiceDetailItem): Int {
        return when (item) {
            is ServiceDetailItem.Description -> ItemType.Description
            is ServiceDetailItem.Subscribe -> ItemType.Subscribe
            is ServiceDetailItem.Unsubscribe -> ItemType.Unsubscribe
            is ServiceDetailItem.Event -> ItemType.Event
            is ServiceDetailItem.EventUpdate -> ItemType.EventUpdate
            // EventAnyUpdate and NoIncidents are matched by equality with a single value, not by
            // type with is.
            ServiceDetailItem.EventAnyUpdate -> ItemType.EventAnyUpdate
            is ServiceDetailItem.ShowCollapse -> ItemType.ShowCollapse
            ServiceDetailItem.NoIncidents -> ItemType.NoIncidents
        }.ordinal
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Indexing values() relies on viewType coming from getViewType. Both sides use the same
        // ordinals, so reordering ItemType keeps them in step, but any other int throws
        // ArrayIndexOutOfBoundsException.
        return when (ItemType.values()[viewType]) {
            ItemType.Description -> ServiceDetailDescriptionViewHolder.create(parent)
            ItemType.Subscribe -> ServiceDetailSubscribeViewHolder.create(parent)
            ItemType.Unsubscribe -> ServiceDetailUnsubscribeViewHolder.create(parent)
            ItemType.Event -> ServiceDetailEventViewHolder.create(parent)
            ItemType.EventUpdate -> ServiceDetailEventUpdateViewHolder.create(parent)
            ItemType.EventAnyUpdate -> ServiceDetailEventAnyUpdateViewHolder.create(parent)
            ItemType.ShowCollapse -> ServiceDetailShowCollapseViewHolder.create(parent)
            ItemType.NoIncidents -> ServiceDetailNoIncidentsViewHolder.create(parent)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ServiceDetailItem) {
        when (item) {
            is ServiceDetailItem.Description -> (holder as ServiceDetailDescriptionViewHolder).bind(item)
            is ServiceDetailItem.Subscribe -> (holder as ServiceDetailSubscribeViewHolder).bind(item)
            is ServiceDetailItem.Unsubscribe -> (holder as ServiceDetailUnsubscribeViewHolder).bind(item)
            is ServiceDetailItem.Event -> (holder as ServiceDetailEventViewHolder).bind(item)
            is ServiceDetailItem.EventUpdate -> (holder as ServiceDetailEventUpdateViewHolder).bind(item)
            // EventAnyUpdate and NoIncidents have no bind call; their holders are created but
            // never given item data.
            ServiceDetailItem.EventAnyUpdate -> Unit
            is ServiceDetailItem.ShowCollapse -> (holder as ServiceDetailShowCollapseViewHolder).bind(item)
            ServiceDetailItem.NoIncidents -> Unit
        }.exhaustive
    }

    /**
     * Its ordinals are the view-type ints passed from getViewType to onCreateItemViewHolder.
     */
    private enum class ItemType {
        Description,
        Subscribe,
        Unsubscribe,
        Event,
        EventUpdate,
        EventAnyUpdate,
        ShowCollapse,
        NoIncidents
    }
}
