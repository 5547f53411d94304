/*
 * Shows a SelectRangeType row as a label that runs the item's callback when tapped.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemQuietHoursSelectRangeTypeBinding

internal class QuietHoursSelectRangeTypeViewHolder(private val binding: ItemQuietHoursSelectRangeTypeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: QuietHoursItem.SelectRangeType) {
        binding.textViewRangeType.text = item.name
        // The listener goes on the text view rather than the row root, so only taps on the label
        // call onClick. Each bind replaces the listener left by the item this holder showed
        // before.
        binding.textViewRangeType.setOnClickListener { item.onClick.invoke() }
    }

    companion object {
        fun create(parent: ViewGroup): QuietHoursSelectRangeTypeViewHolder {
            val binding = ItemQuietHoursSelectRangeTypeBinding.inflate(
                parent.inflater, parent, false
            )
            return QuietHoursSelectRangeTypeViewHolder(binding)
        }
    }
}
