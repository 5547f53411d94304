/*
 * Holds one filter row and fills its checkbox and click handler from a list item.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.databinding.ItemTimelineFilterOptionsBinding

class SelectTimelineFilterOptionsListViewHolder(

    val binding: ItemTimelineFilterOptionsBinding

) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelectTimelineFilterOptionsListItem) {
        binding.checkBoxFilterOption.text = item.title
        binding.checkBoxFilterOption.isChecked = item.isSelected
        // The listener covers the whole row and is replaced on each bind, so a recycled holder
        // calls the onClick of the item it now shows.
        binding.root.setOnClickListener { item.onClick() }
    }

    companion object {

        fun create(parent: ViewGroup): SelectTimelineFilterOptionsListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemTimelineFilterOptionsBinding.inflate(inflater, parent, false)
            return SelectTimelineFilterOptionsListViewHolder(binding)
        }
    }
}
