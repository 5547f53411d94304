/*
 * Shows a ServiceDetailItem.EventAnyUpdate row in a RecyclerView. The row's content comes entirely
 * from its layout, so bind reads nothing from the item.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemServiceDetailEventAnyUpdateBinding

internal class ServiceDetailEventAnyUpdateViewHolder(
        private val binding: ItemServiceDetailEventAnyUpdateBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
            item: ServiceDetailItem.EventAnyUpdate
    ) {
        // The layout is static, nothing to bind
    }

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView adds the holder's view to the
         * parent itself.
         */
        fun create(
                parent: ViewGroup
        ) = ServiceDetailEventAnyUpdateViewHolder(
                ItemServiceDetailEventAnyUpdateBinding.inflate(parent.inflater, parent, false)
        )
    }
}
