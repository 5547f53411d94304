/*
 * Holds one header row of the contact methods list. create inflates the row layout without
 * attaching it to the parent, since RecyclerView adds rows itself, and bind copies the header
 * item's title into its text view.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemContactMethodsHeaderBinding

internal class ContactMethodsHeaderViewHolder(private val binding: ItemContactMethodsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup) = ContactMethodsHeaderViewHolder(
            binding = ItemContactMethodsHeaderBinding.inflate(parent.inflater, parent, false)
        )
    }

    fun bind(item: ContactMethodItem.Header) {
        binding.textViewHeader.text = item.title
    }
}
