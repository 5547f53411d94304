/*
 * Shows one forwarding row. create inflates the row binding. bind copies the name, its
 * abbreviation and both dates into the views, and routes taps to the item's own onClick callback.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemForwardingBinding
import com.brinolix.opsgenie.util.extentions.abbreviate

class ForwardingViewHolder(
    val binding: ItemForwardingBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ForwardingsAdapter.ForwardingListItem) {
        with(binding) {
            // When isClickable is false the root view is disabled, so taps on it are not passed to
            // the listener set on the next line.
            root.isEnabled = item.isClickable
            root.setOnClickListener { item.onClick.invoke() }
            textViewAbbreviation.text = item.fullName.abbreviate()
            textViewFullName.text = item.fullName
            textViewStartDate.text = item.startDate
            textViewEndDate.text = item.endDate
        }
    }

    companion object {
        fun create(parent: ViewGroup): ForwardingViewHolder {
            val binding =
                ItemForwardingBinding.inflate(parent.getInflater(), parent, false)
            return ForwardingViewHolder(binding)
        }
    }
}
