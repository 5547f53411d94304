/*
 * Shows an info entry of the EncryptedOnlyDescription kind by setting only its title, so the rest
 * comes from the layout as inflated. The holder keeps the binding so that bind can reach the title
 * view.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemAlertDetailInfoEncryptedOnlyDescriptionBinding

class AlertDetailInfoEncryptedOnlyDescriptionViewHolder(
    private val binding: ItemAlertDetailInfoEncryptedOnlyDescriptionBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(info: AlertDetailInfoItem.Info.EncryptedOnlyDescription) = with(binding) {
        // This is the only view touched on bind. Any other text in the row stays as the layout
        // defines it.
        textViewTitle.setText(info.title)
    }

    companion object {
        fun create(parent: ViewGroup): AlertDetailInfoEncryptedOnlyDescriptionViewHolder {
            val binding = ItemAlertDetailInfoEncryptedOnlyDescriptionBinding.inflate(parent.inflater, parent, false)
            return AlertDetailInfoEncryptedOnlyDescriptionViewHolder(binding)
        }
    }
}
