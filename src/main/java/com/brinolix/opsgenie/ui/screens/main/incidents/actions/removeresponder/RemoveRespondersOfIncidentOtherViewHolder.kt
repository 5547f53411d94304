/*
 * Binds one non-user responder row. The title shows the name, a tag shows the responder type, the
 * checkbox mirrors the selection, and tapping the row passes the responder id to the listener.
 * Holders come from create and are refilled by bind each time RecyclerView reuses them.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.databinding.ItemRemoveRespondersOfIncidentOtherBinding
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

internal class RemoveRespondersOfIncidentOtherViewHolder(
    private val binding: ItemRemoveRespondersOfIncidentOtherBinding,
    private val listener: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every field, including the margin and the checkbox, is set on each call because a recycled
     * holder still shows the values of its previous row.
     */
    fun bind(item: RemoveRespondersOfIncidentItem.Other) {
        with(binding) {
            root.setOnClickListener { listener(item.responderId) }
            textViewTitle.text = item.name
            textViewTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Rows under a section header are indented by 32dp instead of 16dp.
                marginStart = if (item.hasHeader) {
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_32dp)
                } else {
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_16dp)
                }
            }
            // A null type clears the tags; otherwise a single tag is shown, using the type text
            // for both arguments.
            responderType.setTags(if (item.type == null) emptyList() else listOf(OGTagGroup.TagContent(item.type, item.type)))
            checkbox.isChecked = item.isSelected
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: (String) -> Unit): RemoveRespondersOfIncidentOtherViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemRemoveRespondersOfIncidentOtherBinding.inflate(inflater, parent, false)
            return RemoveRespondersOfIncidentOtherViewHolder(binding = binding, listener = listener)
        }
    }
}
