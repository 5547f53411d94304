/*
 * Holds a row whose layout is shown just as inflated, because bind takes no item and changes no
 * view, so every such row looks the same.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemAlertDetailInfoEncryptedBothOfThemBinding

class AlertDetailInfoEncryptedBothOfThemViewHolder(
    binding: ItemAlertDetailInfoEncryptedBothOfThemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {
    }

    companion object {
        fun create(parent: ViewGroup): AlertDetailInfoEncryptedBothOfThemViewHolder {
            // Passing false for attachToRoot leaves adding the row to the parent to RecyclerView.
            val binding = ItemAlertDetailInfoEncryptedBothOfThemBinding.inflate(parent.inflater, parent, false)
            return AlertDetailInfoEncryptedBothOfThemViewHolder(binding)
        }
    }
}
