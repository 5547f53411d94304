/*
 * Shows the list of responders that can be removed from an incident, with one row layout per
 * sealed item subtype. getItemViewType turns an item into the ordinal of the private ViewType
 * enum, and onCreateViewHolder turns that int back into the enum to pick a holder. Only User and
 * Other holders receive the String listener.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

internal class RemoveRespondersOfIncidentAdapter(private val listener: (String) -> Unit) :
    OGListAdapter<RemoveRespondersOfIncidentItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // Info is a singleton object, so it is matched by equality, while the data-class subtypes
        // are matched with is.
        return when (getItem(position)) {
            RemoveRespondersOfIncidentItem.Info -> ViewType.Info
            is RemoveRespondersOfIncidentItem.Header -> ViewType.Header
            is RemoveRespondersOfIncidentItem.User -> ViewType.User
            is RemoveRespondersOfIncidentItem.Other -> ViewType.Other
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Indexing values() by the ordinal only works because the int came from getItemViewType.
        return when (ViewType.values()[viewType]) {
            ViewType.Info -> RemoveRespondersOfIncidentInfoViewHolder.create(parent)
            ViewType.Header -> RemoveRespondersOfIncidentHeaderViewHolder.create(parent)
            ViewType.User -> RemoveRespondersOfIncidentUserViewHolder.create(parent, listener)
            ViewType.Other -> RemoveRespondersOfIncidentOtherViewHolder.create(parent, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because this position's view type produced a holder of the matching
        // class.
        when (val item = getItem(position)) {
            RemoveRespondersOfIncidentItem.Info -> {
                // The info row has no bind method, so there is nothing to do.
                Unit
            }
            is RemoveRespondersOfIncidentItem.Header -> {
                (holder as RemoveRespondersOfIncidentHeaderViewHolder).bind(item)
            }
            is RemoveRespondersOfIncidentItem.User -> {
                (holder as RemoveRespondersOfIncidentUserViewHolder).bind(item)
            }
            is RemoveRespondersOfIncidentItem.Other -> {
                (holder as RemoveRespondersOfIncidentOtherViewHolder).bind(item)
            }
        }.exhaustive
    }

    /**
     * Declaration order sets the ordinals used as view type ints.
     */
    private enum class ViewType {
        Info,
        Header,
        User,
        Other
    }

}
