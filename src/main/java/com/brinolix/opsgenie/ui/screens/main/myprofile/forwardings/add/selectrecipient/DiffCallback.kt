/*
 * Matches user and other recipient rows by recipient id and header rows by title; any other
 * pairing falls back to class equality. Rows of different kinds never match, so a User and an
 * Other with the same recipient id are still different rows. Full equality decides redraws.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import androidx.recyclerview.widget.DiffUtil

internal object DiffCallback : DiffUtil.ItemCallback<SelectRecipientItem>() {
    override fun areItemsTheSame(oldItem: SelectRecipientItem, newItem: SelectRecipientItem): Boolean {
        return when {
            oldItem is SelectRecipientItem.User && newItem is SelectRecipientItem.User -> oldItem.recipient.id == newItem.recipient.id
            oldItem is SelectRecipientItem.Other && newItem is SelectRecipientItem.Other -> oldItem.recipient.id == newItem.recipient.id
            oldItem is SelectRecipientItem.Header && newItem is SelectRecipientItem.Header -> oldItem.title == newItem.title
            else -> oldItem::class == newItem::class
        }
    }

    override fun areContentsTheSame(oldItem: SelectRecipientItem, newItem: SelectRecipientItem): Boolean {
        return oldItem == newItem
    }
}
