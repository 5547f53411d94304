/*
 * Shows search results as a RecyclerView list whose rows report the clicked entity's id. The
 * adapter passes its click callback to each view holder when the holder is created. Every bind
 * then resets the row's listener and redraws the issue view from the item, while DiffCallback
 * decides how rows are matched.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemJiraSearchEntityBinding
import com.brinolix.opsgenie.ui.common.view.jira.JiraIssueView
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

class JiraSearchEntityAdapter(
    private val onSearchResultClicked: (String) -> Unit
) : OGListAdapter<JiraSearchEntityListItem, JiraSearchEntityAdapter.JiraSearchEntityViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JiraSearchEntityViewHolder {
        return JiraSearchEntityViewHolder.create(parent, onSearchResultClicked)
    }

    override fun onBindViewHolder(holder: JiraSearchEntityViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    class JiraSearchEntityViewHolder(
        private val binding: ItemJiraSearchEntityBinding,
        private val onSearchResultClicked: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: JiraSearchEntityListItem) = with(binding) {
            // The listener is replaced on every bind, so a recycled row reports the id of the item
            // it shows now, not an earlier one.
            root.setOnClickListener {
                onSearchResultClicked(item.entityId)
            }

            issueView.setActionButtonVisible(false)
            issueView.bind(
                JiraIssueView.JiraIssueViewData(
                    item.issueKey, item.issueSummary, null,
                    item.entityTypeIconUrl
                )
            )
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onSearchResultClicked: (String) -> Unit
            ): JiraSearchEntityViewHolder {
                // Inflated with attachToRoot false because RecyclerView attaches the row itself.
                val binding = ItemJiraSearchEntityBinding.inflate(parent.inflater, parent, false)
                return JiraSearchEntityViewHolder(binding, onSearchResultClicked)
            }
        }
    }
}
