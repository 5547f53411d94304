/*
 * Shows an incident's extra properties as a list of key and value rows, with each value rendered
 * through setHtmlSafely and a long press handing that row's item to a callback supplied by the
 * owner. The adapter passes the callback to every view holder it builds through the companion
 * factory. Rows are compared with DiffCallback, which matches them by key.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemIncidentExtraPropertyBinding
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter
import com.brinolix.opsgenie.util.extentions.setHtmlSafely

class IncidentExtraPropertiesAdapter(private val extraPropertyLongClickListener: (ExtraPropertyListItem) -> Unit) :
    OGListAdapter<ExtraPropertyListItem, IncidentExtraPropertiesAdapter.IncidentExtraPropertyViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncidentExtraPropertyViewHolder {
        return IncidentExtraPropertyViewHolder.create(parent, extraPropertyLongClickListener)
    }

    override fun onBindViewHolder(holder: IncidentExtraPropertyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class IncidentExtraPropertyViewHolder(
        private val binding: ItemIncidentExtraPropertyBinding,
        private val extraPropertyLongClickListener: (ExtraPropertyListItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExtraPropertyListItem) {
            binding.textViewKey.text = item.key
            binding.textViewValue.setHtmlSafely(item.value)
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows rather than the one it first held.
            binding.root.setOnLongClickListener {
                extraPropertyLongClickListener(item)
                // Returning true marks the long press as handled.
                true
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                extraPropertyLongClickListener: (ExtraPropertyListItem) -> Unit
            ): IncidentExtraPropertyViewHolder {
                return IncidentExtraPropertyViewHolder(
                    ItemIncidentExtraPropertyBinding.inflate(parent.inflater, parent, false),
                    extraPropertyLongClickListener
                )
            }
        }
    }
}
