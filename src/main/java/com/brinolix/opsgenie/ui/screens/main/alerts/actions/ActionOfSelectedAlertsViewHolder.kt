/*
 * Shows one row in the list of actions offered for the selected alerts. create inflates the row
 * layout, and bind fills in the title, the divider, the click callback and the background. The
 * row's position flags decide the divider and background.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.databinding.ItemActionOfSelectedAlertsBinding

class ActionOfSelectedAlertsViewHolder(
    private val binding: ItemActionOfSelectedAlertsBinding,
    private val listener: (AlertActionsItem.ActionOfSelectedAlerts) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * isFirstItem and isLastItem come from the caller, since the holder does not know its
     * position.
     */
    fun bind(action: AlertActionsItem.ActionOfSelectedAlerts, isFirstItem: Boolean, isLastItem: Boolean) {
        binding.textViewAction.text = action.title
        binding.viewDivider.visibility = if (isLastItem) View.GONE else View.VISIBLE
        // The listener is set again on every bind, so a recycled row reports the action it now
        // shows.
        binding.root.setOnClickListener {
            listener(action)
        }
        // Only the first item gets the rounded top corners of the bottom sheet
        if (isFirstItem) {
            binding.itemLayout.setBackgroundResource(R.drawable.bg_rounded_corner_bottom_sheet)
        } else {
            // Both branches set the background, so a recycled row never keeps the rounded drawable
            // from an earlier first-row bind.
            binding.itemLayout.setBackgroundColor(binding.root.context.getColorFromAttr(R.attr.colorBackgroundBottomSheet))
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: (AlertActionsItem.ActionOfSelectedAlerts) -> Unit
        ): ActionOfSelectedAlertsViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because the RecyclerView adds the row view itself.
            val binding = ItemActionOfSelectedAlertsBinding.inflate(inflater, parent, false)
            return ActionOfSelectedAlertsViewHolder(binding, listener)
        }
    }

}
