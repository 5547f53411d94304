/*
 * Renders one responder-state row in a RecyclerView. create inflates the item layout for the
 * parent without attaching it, and bind copies an AlertResponderStateItem's date, state label,
 * icon and owner into the views.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemAlertDetailResponderStatesBinding

class AlertDetailResponderStatesViewHolder(
    private val binding: ItemAlertDetailResponderStatesBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): AlertDetailResponderStatesViewHolder {
            return AlertDetailResponderStatesViewHolder(
                ItemAlertDetailResponderStatesBinding.inflate(parent.inflater, parent, false)
            )
        }
    }

    fun bind(item: AlertResponderStateItem) {
        with(binding) {
            textViewDate.text = item.date
            textViewType.text = item.responderState.value
            imageViewIcon.setImageResource(item.responderState.icon)
            // The owner is an empty string when the recipient has no name, so the separator dot is
            // hidden but keeps its layout space.
            dot.visibility = if (item.owner.isEmpty()) View.INVISIBLE else View.VISIBLE
            textViewOwner.text = item.owner
            // The row at index 0 drops its divider completely, so dividers appear only above the
            // second and later rows.
            viewDivider.visibility = if (item.index == 0) View.GONE else View.VISIBLE
        }
    }
}
