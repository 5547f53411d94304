/*
 * Shows a profile row with the full name, the company and an abbreviation derived from the name,
 * and makes the whole row clickable through the item's callback.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemMyProfileProfileBinding
import com.brinolix.opsgenie.util.extentions.abbreviate

internal class MyProfileProfileViewHolder(private val binding: ItemMyProfileProfileBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener and all three texts are set on every bind, so a recycled holder shows nothing
     * left over from the item it held before.
     */
    fun bind(item: MyProfileItem.Profile) {
        with(binding) {
            root.setOnClickListener { item.onClick() }
            // The abbreviation comes from the abbreviate extension on fullName.
            textViewAbbreviation.text = item.fullName.abbreviate()
            textViewFullName.text = item.fullName
            textViewCompany.text = item.company
        }
    }

    companion object {

        fun create(parent: ViewGroup) = MyProfileProfileViewHolder(
            ItemMyProfileProfileBinding.inflate(
                parent.inflater, parent, false
            )
        )
    }
}
