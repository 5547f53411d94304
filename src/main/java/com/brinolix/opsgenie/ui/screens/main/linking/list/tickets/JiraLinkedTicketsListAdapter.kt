/*
 * Builds the rows of a linked-ticket list. The fragment's click callback is passed to each created
 * holder, and binding wires a card tap to report that row's ticket id. Binding also highlights
 * selected rows and shows the ticket through an issue view with its action button hidden.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list.tickets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemJiraLinkedTicketsBinding
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

class JiraLinkedTicketsListAdapter(
    private val onTicketClicked: (ticketId: String) -> Unit,
) : OGListAdapter<LinkedTicketsListItem, JiraLinkedTicketsListAdapter.JiraLinkedTicketsListItemViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JiraLinkedTicketsListItemViewHolder =
        JiraLinkedTicketsListItemViewHolder.create(parent, onTicketClicked)

    /**
     * Looks up the item at this position and redraws the recycled holder with it.
     */
    override fun onBindViewHolder(holder: JiraLinkedTicketsListItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class JiraLinkedTicketsListItemViewHolder(
        private val binding: ItemJiraLinkedTicketsBinding,
        private val onTicketClicked: (ticketId: String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LinkedTicketsListItem) {
            // The listener is set on every bind so that a recycled card reports the ticket it now
            // shows, not one it showed earlier.
            binding.cardView.setOnClickListener {
                onTicketClicked(item.ticketId)
            }
            if (item.selected) {
                binding.issueView.setBackgroundResource(R.drawable.bg_jira_selected_issue_view)
            } else {
                // This branch also resets the background, or a recycled row that was selected
                // would keep the highlight.
                binding.issueView.setBackgroundResource(R.drawable.empty)
            }
            binding.issueView.setActionButtonVisible(false)
            binding.issueView.bind(item.data)
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onTicketClicked: (ticketId: String) -> Unit
            ): JiraLinkedTicketsListItemViewHolder {
                val inflater = parent.inflater
                // attachToRoot is false because the RecyclerView adds the row view itself.
                val binding = ItemJiraLinkedTicketsBinding.inflate(inflater, parent, false)
                return JiraLinkedTicketsListItemViewHolder(binding, onTicketClicked)
            }
        }
    }
}
