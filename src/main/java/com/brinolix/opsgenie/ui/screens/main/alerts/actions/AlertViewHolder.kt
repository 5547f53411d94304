/*
 * Wraps one alert row for a RecyclerView: create inflates the layout, then bind hands the wrapped
 * alert to its alertView.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.databinding.ItemAlertViewBinding
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType

class AlertViewHolder(
    private val binding: ItemAlertViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        alertViewItem: AlertActionsItem.AlertViewItem
    ) {
        // Every row uses the Cozy display type and a fixed false third argument.
        binding.alertView.bind(
            alertViewItem.alert,
            ListViewItemDisplayType.Cozy,
            false
        )
    }

    companion object {
        fun create(
            parent: ViewGroup
        ): AlertViewHolder {
            // The parent supplies layout params, but attaching stays false because RecyclerView
            // adds item views itself.
            val binding = ItemAlertViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return AlertViewHolder(binding)
        }
    }
}
