/*
 * Shows one attachment row in the alert detail list, with title and description taken from the
 * list item, and reports a tap on the row through the listener given at creation.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemAlertDetailAttachmentBinding
import com.brinolix.opsgenie.domain.model.Attachment

class AlertDetailAttachmentViewHolder(
    private val binding: ItemAlertDetailAttachmentBinding,
    private val listener: ((Attachment) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ((Attachment) -> Unit)
        ): AlertDetailAttachmentViewHolder {
            val binding = ItemAlertDetailAttachmentBinding.inflate(parent.inflater, parent, false)
            return AlertDetailAttachmentViewHolder(binding, listener)
        }
    }

    fun bind(attachment: AlertDetailInfoItem.Attachment) {
        // The click handler is set again on each bind, so a recycled row passes the wrapped domain
        // attachment of its current item, not of an item bound earlier.
        binding.root.setOnClickListener {
            listener.invoke(attachment.attachment)
        }
        binding.textViewTitle.text = attachment.title
        binding.textViewDescription.text = attachment.description

    }
}
