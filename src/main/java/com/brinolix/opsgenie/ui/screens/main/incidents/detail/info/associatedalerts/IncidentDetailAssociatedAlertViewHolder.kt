/*
 * Binds one associated-alert item to a RecyclerView row. It sets the row's enabled state and click
 * callback on the root view and passes the alert content to the nested alert view. create inflates
 * the row layout without attaching it, because RecyclerView attaches the rows itself.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.databinding.ItemIncidentAssociatedAlertsBinding

class IncidentDetailAssociatedAlertViewHolder(
    private val binding: ItemIncidentAssociatedAlertsBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AssociatedAlertListItem) {
        binding.root.apply {
            // A disabled root does not fire its click listener, so onClick runs only when the item
            // is clickable.
            isEnabled = item.isClickable
            setOnClickListener {
                item.onClick.invoke()
            }
        }
        binding.alertView.bind(item.alert, item.alertDisplayType, false)
    }

    companion object {
        fun create(parent: ViewGroup): IncidentDetailAssociatedAlertViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemIncidentAssociatedAlertsBinding.inflate(layoutInflater, parent, false)
            return IncidentDetailAssociatedAlertViewHolder(binding)
        }
    }
}
