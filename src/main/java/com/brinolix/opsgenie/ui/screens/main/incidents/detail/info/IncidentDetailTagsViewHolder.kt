/*
 * Shows an incident's tags as one RecyclerView row: create inflates the layout without attaching
 * it to the parent, and bind fills it from a Tags item. Tapping the add-tag button runs the
 * callback given at creation.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemIncidentDetailTagsBinding
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

internal class IncidentDetailTagsViewHolder(
    private val binding: ItemIncidentDetailTagsBinding,
    private val addTagClickLister: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(tags: IncidentDetailInfoItem.AdditionalInfo.Tags) {
        with(binding) {
            // The top spacer shows only for the item at index 0.
            spaceTop.isVisible = tags.index == 0
            tagGroupTags.setTags(tags.tags.map { OGTagGroup.TagContent(it) })
            // An empty tag list hides the whole group rather than leaving a blank area.
            tagGroupTags.isVisible = tags.tags.isNotEmpty()
            buttonAddTag.isVisible = tags.canAddTag

            buttonAddTag.setOnClickListener { addTagClickLister.invoke() }
        }
    }

    companion object {
        fun create(parent: ViewGroup, addTagClickLister: () -> Unit): IncidentDetailTagsViewHolder {
            val binding = ItemIncidentDetailTagsBinding.inflate(parent.getInflater(), parent, false)
            return IncidentDetailTagsViewHolder(binding, addTagClickLister)
        }
    }
}
