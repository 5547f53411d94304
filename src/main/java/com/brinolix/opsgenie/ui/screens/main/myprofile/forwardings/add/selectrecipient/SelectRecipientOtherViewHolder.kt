/*
 * Binds one non-user recipient row, setting its name, an indent that depends on whether a header
 * sits above it, and a tag for the recipient type. Tapping the row hands its Recipient to the
 * listener given at creation.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemSelectRecipientOthersBinding
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

class SelectRecipientOtherViewHolder(
    private val binding: ItemSelectRecipientOthersBinding,
    private val recipientClickListener: (Recipient) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(
            parent: ViewGroup,
            recipientClickListener: (Recipient) -> Unit
        ): SelectRecipientOtherViewHolder {
            val binding = ItemSelectRecipientOthersBinding.inflate(parent.inflater, parent, false)
            return SelectRecipientOtherViewHolder(binding, recipientClickListener)
        }
    }

    fun bind(item: SelectRecipientItem.Other) {
        // The listener is set again on every bind, so a recycled holder reports the recipient it
        // now shows.
        binding.root.setOnClickListener {
            recipientClickListener.invoke(item.recipient)
        }
        with(binding) {
            textViewTitle.text = item.name
            // Rows under a section header get a 32dp start margin and other rows get 16dp, which
            // indents grouped rows beneath their header.
            val margin = if (item.hasHeader) {
                binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_32dp)
            } else {
                binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_16dp)
            }
            textViewTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = margin
            }

            // A null type gives an empty list, which clears any tag left over from an earlier
            // bind. The type string fills both tag fields.
            responderType.setTags(item.type?.let { listOf(OGTagGroup.TagContent(it, it)) }
                ?: emptyList())
        }
    }
}
