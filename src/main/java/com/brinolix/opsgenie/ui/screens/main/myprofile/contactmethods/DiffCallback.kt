/*
 * Matches contact method rows by key, and a matched row redraws only when the old and new items
 * are not equal.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods

import androidx.recyclerview.widget.DiffUtil

internal object DiffCallback : DiffUtil.ItemCallback<ContactMethodItem>() {
    override fun areItemsTheSame(oldItem: ContactMethodItem, newItem: ContactMethodItem): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: ContactMethodItem, newItem: ContactMethodItem): Boolean {
        return oldItem == newItem
    }
}
