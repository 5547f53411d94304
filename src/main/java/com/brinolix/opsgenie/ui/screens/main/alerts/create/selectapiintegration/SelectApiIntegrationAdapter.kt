/*
 * Shows a list of API integrations, building each row through the view holder factory and passing
 * it the click callback given here. DiffCallback compares list updates.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import com.brinolix.opsgenie.domain.model.ApiIntegration
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

class SelectApiIntegrationAdapter(
    private val onApiIntegrationClicked: (ApiIntegration) -> Unit
) : OGListAdapter<ApiIntegration, SelectApiIntegrationViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectApiIntegrationViewHolder {
        return SelectApiIntegrationViewHolder.create(parent, onApiIntegrationClicked)
    }

    override fun onBindViewHolder(holder: SelectApiIntegrationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

private object DiffCallback : DiffUtil.ItemCallback<ApiIntegration>() {
    /**
     * Both checks use ==, so an item whose equality changes counts as removed and inserted, not as
     * changed in place.
     */
    override fun areItemsTheSame(oldItem: ApiIntegration, newItem: ApiIntegration): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ApiIntegration, newItem: ApiIntegration): Boolean = oldItem == newItem
}
