/*
 * Binds one user responder row: an abbreviation of the full name, the full name, the username when
 * present, and the selection checkbox. Tapping the row passes the responder id to the listener.
 * Holders come from create and are refilled by bind whenever RecyclerView reuses them.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.databinding.ItemRemoveRespondersOfIncidentUserBinding
import com.brinolix.opsgenie.util.extentions.abbreviate

internal class RemoveRespondersOfIncidentUserViewHolder(
    private val binding: ItemRemoveRespondersOfIncidentUserBinding,
    private val listener: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RemoveRespondersOfIncidentItem.User) {
        with(binding) {
            root.setOnClickListener { listener(item.responderId) }
            textViewAbbreviation.text = item.fullName.abbreviate()
            // The abbreviation starts 32dp in when the row is under a section header and 16dp
            // otherwise. Both branches set the margin so a recycled holder never keeps the old
            // one.
            textViewAbbreviation.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = if (item.hasHeader) {
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_32dp)
                } else {
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_16dp)
                }
            }
            textViewName.text = item.fullName
            // A null username clears the text and hides the view, so no stale email from a reused
            // row stays on screen.
            textViewEmail.text = item.username ?: ""
            textViewEmail.isVisible = item.username != null
            checkbox.isChecked = item.isSelected
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: (String) -> Unit): RemoveRespondersOfIncidentUserViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = ItemRemoveRespondersOfIncidentUserBinding.inflate(inflater, parent, false)
            return RemoveRespondersOfIncidentUserViewHolder(binding = binding, listener = listener)
        }
    }
}
