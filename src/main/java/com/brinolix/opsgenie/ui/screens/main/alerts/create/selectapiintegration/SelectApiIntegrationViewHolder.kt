/*
 * Binds one API integration row. create inflates the item layout without attaching it to the
 * parent, and bind shows the name and sends row clicks to the callback.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemSelectApiIntegrationBinding
import com.brinolix.opsgenie.domain.model.ApiIntegration

class SelectApiIntegrationViewHolder(
    private val binding: ItemSelectApiIntegrationBinding,
    private val onApiIntegrationClicked: (ApiIntegration) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ApiIntegration) {
        // The listener is set again on every bind, so a recycled holder reports the item it shows
        // now, not an earlier one.
        binding.root.setOnClickListener {
            onApiIntegrationClicked(item)
        }
        binding.textViewName.text = item.name
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onApiIntegrationClicked: (ApiIntegration) -> Unit
        ): SelectApiIntegrationViewHolder {
            val binding = ItemSelectApiIntegrationBinding.inflate(parent.inflater, parent, false)
            return SelectApiIntegrationViewHolder(binding, onApiIntegrationClicked)
        }
    }
}
