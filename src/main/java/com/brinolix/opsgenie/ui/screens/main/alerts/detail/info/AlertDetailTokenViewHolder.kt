/*
 * Shows a titled group of tokens as tags, either responders or alert tags, and forwards tag
 * removals and add-tag taps to callbacks. bind replaces the tag list and mode, and clears earlier
 * tag listeners before adding one, so a recycled holder keeps no callbacks from a previous item.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemAlertDetailTokenBinding
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.addTagRemovedListener

class AlertDetailTokenViewHolder(
    private val binding: ItemAlertDetailTokenBinding,
    private val onAddTagClickListener: () -> Unit,
    private val onTagRemovedListener: (tag: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onAddTagClickListener: () -> Unit,
            onTagRemovedListener: (tag: String) -> Unit
        ): AlertDetailTokenViewHolder {
            val binding = ItemAlertDetailTokenBinding.inflate(parent.getInflater(), parent, false)
            return AlertDetailTokenViewHolder(
                binding,
                onAddTagClickListener,
                onTagRemovedListener
            )
        }
    }

    fun bind(token: AlertDetailInfoItem.Token) {
        with(binding) {
            textViewTitle.text = token.title

            // With no items, the tag group is hidden.
            tags.isVisible = token.items.isNotEmpty()
            // Each tag's id is the hashCode of its text, so two items with the same text get the
            // same id.
            tags.tags = token.items.map { OGTagGroup.TagContent(it.hashCode().toString(), it) }
            tags.mode = token.ogTagGroupMode
            // Clears the listeners added by earlier binds, so only the one added next reports
            // removals.
            tags.removeAllOnTagChangeListeners()
            tags.addTagRemovedListener { _, tag ->
                onTagRemovedListener(tag.text)
            }

            // Responder tokens never show the action button. Tag tokens show it only when
            // isAddTagEnabled is true.
            if (token is AlertDetailInfoItem.Token.Responder) {
                buttonAction.isVisible = false
            } else if (token is AlertDetailInfoItem.Token.Tag) {
                buttonAction.isVisible = token.isAddTagEnabled
                binding.buttonAction.text = "+ Add tag"
                binding.buttonAction.setOnClickListener {
                    onAddTagClickListener()
                }
            }
        }
    }
}
