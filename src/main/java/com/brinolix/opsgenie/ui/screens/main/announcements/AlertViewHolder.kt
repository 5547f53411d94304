/*
 * Binds one inflated alert row. On each bind it sends clicks, long clicks and action taps to
 * callers along with the bound item, then draws the alert and its check box.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemAlertBinding

internal class AlertViewHolder(
    private val binding: ItemAlertBinding,
    private val clickListener: (AlertListItem) -> Unit,
    private val longClickListener: (AlertListItem) -> Unit,
    private val actionsClickListener: (AlertListItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AlertListItem) {
        // Listeners are reset on every bind, so a recycled holder reports the item it now shows.
        binding.root.setOnClickListener { clickListener(item) }
        binding.root.setOnLongClickListener {
            longClickListener(item)
            // Returning true marks the long press as consumed, so a normal click does not also
            // fire on release.
            true
        }
        binding.alertView.onActionsClick = { actionsClickListener(item) }
        // GONE rather than INVISIBLE, so the check box takes no space outside selection mode.
        binding.checkBox.visibility = if (item.selectionModeEnabled) View.VISIBLE else View.GONE
        binding.checkBox.isChecked = item.selected
        with(binding.alertView) {
            bind(item.alert, item.listType, item.actionsVisible)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: (AlertListItem) -> Unit,
            longClickListener: (AlertListItem) -> Unit,
            actionsClickListener: (AlertListItem) -> Unit
        ): AlertViewHolder {
            val binding = ItemAlertBinding.inflate(parent.inflater, parent, false)
            return AlertViewHolder(binding, clickListener, longClickListener, actionsClickListener)
        }
    }
}
