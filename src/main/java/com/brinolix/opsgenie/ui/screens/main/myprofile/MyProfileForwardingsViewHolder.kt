/*
 * A list row holding the forwardings button, which calls the bound item's onClick when tapped.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemMyProfileForwardingsBinding

internal class MyProfileForwardingsViewHolder(
    private val binding: ItemMyProfileForwardingsBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MyProfileItem.Forwardings) {
        // The listener is replaced on every bind, so a recycled holder calls the current item's
        // onClick, not the one from an earlier binding.
        binding.buttonForwardings.setOnClickListener { item.onClick() }
    }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
         */
        fun create(parent: ViewGroup): MyProfileForwardingsViewHolder {
            return MyProfileForwardingsViewHolder(
                binding = ItemMyProfileForwardingsBinding.inflate(parent.inflater, parent, false),
            )
        }
    }
}
