/*
 * Turns a section-header item of the postmortem detail list into a row that shows the section
 * name. The companion create inflates the row layout against the parent without attaching it, and
 * bind only sets the title text, so a recycled holder is simply overwritten.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemPostmortemDetailSectionHeaderBinding

internal class PostmortemDetailSectionHeaderViewHolder(
    private val binding: ItemPostmortemDetailSectionHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(sectionHeader: PostmortemDetailInfoItem.SectionHeader) {
        binding.title.text = sectionHeader.sectionName
    }

    companion object {
        fun create(parent: ViewGroup): PostmortemDetailSectionHeaderViewHolder {
            val binding = ItemPostmortemDetailSectionHeaderBinding.inflate(parent.getInflater(), parent, false)
            return PostmortemDetailSectionHeaderViewHolder(binding)
        }
    }
}
