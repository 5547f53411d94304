/*
 * Shows one affected service as a clickable row in the postmortem detail list. create inflates the
 * row and keeps the click callback, and bind writes the service name and reports the service id
 * through that callback when the row is tapped.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemPostmortemDetailServiceBinding

internal class PostmortemDetailServiceViewHolder(
    private val binding: ItemPostmortemDetailServiceBinding,
    private val onServiceClicked: (serviceId: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(affectedService: PostmortemDetailInfoItem.AffectedService) {
        binding.service.text = affectedService.serviceName
        // The listener is replaced on each bind, so a recycled row reports the id of the service
        // it was bound to last.
        binding.root.setOnClickListener {
            onServiceClicked(affectedService.serviceId)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onServiceClicked: (serviceId: String) -> Unit,
        ): PostmortemDetailServiceViewHolder {
            val binding = ItemPostmortemDetailServiceBinding.inflate(parent.getInflater(), parent, false)
            return PostmortemDetailServiceViewHolder(binding, onServiceClicked)
        }
    }
}
