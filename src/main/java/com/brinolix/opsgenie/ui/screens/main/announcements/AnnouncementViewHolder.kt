/*
 * Fills one announcement row from a prepared item and reports taps with the announcement id only.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemAnnouncementBinding

internal class AnnouncementViewHolder(
    private val binding: ItemAnnouncementBinding,
    private val onAnnouncementClicked: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AnnouncementListItem) = with(binding) {
        // The listener is replaced on each bind, so a recycled row reports its current id.
        root.setOnClickListener { onAnnouncementClicked(item.id) }
        // The new-marker shows only while the announcement is unread.
        viewNew.isVisible = !item.isRead
        textViewDate.text = item.date
        textViewTitle.text = item.title
        textViewDescription.text = item.shortDescription
        // An empty tag string hides both the tags text and its divider. A blank but non-empty one,
        // such as a single space, still shows them.
        val hasTags = item.tags.isNotEmpty()
        viewDividerTags.isVisible = hasTags
        textViewTags.isVisible = hasTags
        textViewTags.text = item.tags
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onAnnouncementClicked: (String) -> Unit
        ): AnnouncementViewHolder {
            val binding = ItemAnnouncementBinding.inflate(parent.inflater, parent, false)
            return AnnouncementViewHolder(binding, onAnnouncementClicked)
        }
    }
}
