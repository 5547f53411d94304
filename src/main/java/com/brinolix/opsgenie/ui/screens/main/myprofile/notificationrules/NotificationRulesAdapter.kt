/*
 * Shows NotificationRuleItem rows in a RecyclerView, with one view holder type per sealed subtype.
 * getItemViewType turns the item's kind into the ordinal of a private enum, onCreateViewHolder
 * maps that ordinal back to build the matching holder, and onBindViewHolder casts the holder by
 * the item's kind and binds it. The three methods rely on the enum cases and the sealed cases
 * matching one to one.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

class NotificationRulesAdapter : OGListAdapter<NotificationRuleItem, RecyclerView.ViewHolder>(DiffCallback) {

    private enum class ItemType {
        Preference,
        PreferenceRule
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is NotificationRuleItem.Preference -> ItemType.Preference
            is NotificationRuleItem.PreferenceRule -> ItemType.PreferenceRule
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The lookup only accepts ordinals produced by getItemViewType; any other value would
        // throw an index error.
        return when (ItemType.values()[viewType]) {
            ItemType.Preference -> NotificationRulesPreferenceViewHolder.create(parent)
            ItemType.PreferenceRule -> NotificationRulesPreferenceRuleViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because this holder was created for the view type that the same item kind
        // produced.
        return when (val item = getItem(position)) {
            is NotificationRuleItem.Preference -> (holder as NotificationRulesPreferenceViewHolder).bind(item)
            is NotificationRuleItem.PreferenceRule -> (holder as NotificationRulesPreferenceRuleViewHolder).bind(item)
        }.exhaustive
    }
}
