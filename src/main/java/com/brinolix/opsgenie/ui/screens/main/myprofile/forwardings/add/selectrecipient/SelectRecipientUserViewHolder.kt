/*
 * Draws one user row in the recipient picker. create inflates the row binding and keeps the click
 * callback. bind fills the row from a SelectRecipientItem.User and sends taps back with that
 * item's recipient.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemSelectRecipientUsersBinding
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.util.extentions.abbreviate

internal class SelectRecipientUserViewHolder(
    private val binding: ItemSelectRecipientUsersBinding,
    private val recipientClickListener: (Recipient) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SelectRecipientItem.User) {
        with(binding) {
            // The listener is set again on every bind, so a recycled row reports the recipient it
            // currently shows.
            root.setOnClickListener { recipientClickListener.invoke(item.recipient) }
            textViewAbbreviation.text = item.fullName.abbreviate()
            textViewAbbreviation.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Items under a header get the 32dp start margin and all others get 16dp. Setting
                // it in both cases stops a recycled row from keeping the wrong indent.
                marginStart = if (item.hasHeader) {
                    root.context.resources.getDimensionPixelSize(R.dimen.margin_32dp)
                } else {
                    root.context.resources.getDimensionPixelSize(R.dimen.margin_16dp)
                }
            }
            textViewName.text = item.fullName
            // A null username clears the text and hides the email line, so no earlier row's value
            // stays visible.
            textViewEmail.text = item.username ?: ""
            textViewEmail.isVisible = item.username != null
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            recipientClickListener: (Recipient) -> Unit
        ): SelectRecipientUserViewHolder {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            val binding = ItemSelectRecipientUsersBinding.inflate(parent.getInflater(), parent, false)
            return SelectRecipientUserViewHolder(binding, recipientClickListener)
        }
    }
}
