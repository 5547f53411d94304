package com.brinolix.opsgenie.ui.screens.main.linking.create.search

/**
 * Declares no members and holds no state or behaviour.
 */
class JiraSearchEntityAdapterKt

/**
 * Rows match by entity id; equality then decides whether a matched row redraws.
 */
object DiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<JiraSearchEntityListItem>() {
    override fun areItemsTheSame(oldItem: JiraSearchEntityListItem, newItem: JiraSearchEntityListItem) =
        oldItem.entityId == newItem.entityId

    override fun areContentsTheSame(oldItem: JiraSearchEntityListItem, newItem: JiraSearchEntityListItem) =
        oldItem == newItem
}
