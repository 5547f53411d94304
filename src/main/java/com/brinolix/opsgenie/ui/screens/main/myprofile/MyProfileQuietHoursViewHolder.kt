/*
 * Binds the quiet-hours row, whose only behaviour is to pass taps on its button to the item's
 * onClick.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemMyProfileQuietHoursBinding

internal class MyProfileQuietHoursViewHolder(private val binding: ItemMyProfileQuietHoursBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the button is clickable, not the row root. Its listener is reset on each bind so a
     * recycled holder calls the current item.
     */
    fun bind(item: MyProfileItem.QuietHours) {
        binding.buttonQuietHours.setOnClickListener { item.onClick() }
    }

    companion object {

        fun create(parent: ViewGroup) = MyProfileQuietHoursViewHolder(
            ItemMyProfileQuietHoursBinding.inflate(
                parent.inflater, parent, false
            )
        )
    }
}
