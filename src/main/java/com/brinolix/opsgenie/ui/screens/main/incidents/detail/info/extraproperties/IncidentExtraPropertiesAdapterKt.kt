package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match by key, which is unique in the extra properties map.
 */
object DiffCallback : DiffUtil.ItemCallback<ExtraPropertyListItem>() {
    override fun areItemsTheSame(oldItem: ExtraPropertyListItem, newItem: ExtraPropertyListItem) =
        oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: ExtraPropertyListItem, newItem: ExtraPropertyListItem) =
        oldItem == newItem
}
