/*
 * View holder for the quiet-hours on/off row. bind copies the item's state into the switch and the
 * progress container, and routes taps on the whole row to the item's onClick.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemQuietHoursEnableDisableBinding

internal class QuietHoursEnableViewHolder(
        private val binding: ItemQuietHoursEnableDisableBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): QuietHoursEnableViewHolder {
            val binding = ItemQuietHoursEnableDisableBinding.inflate(parent.inflater, parent, false)
            return QuietHoursEnableViewHolder(binding)
        }
    }

    fun bind(item: QuietHoursItem.EnableDisable) = with(binding) {
        // When isClickable is false, the row is disabled and taps on it do not reach the listener
        // set below.
        root.isEnabled = item.isClickable
        root.setOnClickListener {
            item.onClick()
        }
        switchSetting.isChecked = item.isEnabled
        progressBarContainer.isVisible = item.isProgressVisible
    }
}
