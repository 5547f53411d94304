/*
 * Shows the postmortem owner row: an abbreviation of the name beside the full name. A tap on the
 * row reports the owner's id and name through the callback given to create, which inflates the
 * item binding this holder writes to.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemPostmortemSummaryOwnerBinding
import com.brinolix.opsgenie.util.extentions.abbreviate

internal class PostmortemSummaryOwnerViewHolder(
    private val binding: ItemPostmortemSummaryOwnerBinding,
    private val onUserClicked: (String, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each bind replaces the click listener, so a recycled holder reports the owner it was bound
     * to most recently.
     */
    fun bind(postmortemOwner: PostmortemSummaryItem.PostmortemOwner) {
        with(binding) {
            with(postmortemOwner) {
                textViewAbbreviation.text = name.abbreviate()
                owner.text = name

                // Captures this owner's id and name at bind time; the callback receives the id
                // first, then the name.
                root.setOnClickListener {
                    onUserClicked(id, name)
                }
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onUserClicked: (String, String) -> Unit
        ): PostmortemSummaryOwnerViewHolder {
            // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
            return PostmortemSummaryOwnerViewHolder(
                binding = ItemPostmortemSummaryOwnerBinding.inflate(parent.getInflater(), parent, false),
                onUserClicked = onUserClicked
            )
        }
    }
}
