/*
 * Holds the fixed time-range header row, which binds no data. It inflates the layout with the
 * parent's inflater and attachToParent set to false, because RecyclerView attaches item views
 * itself.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemQuietHoursTimeRangeHeaderBinding

internal class QuietHoursTimeRangeHeaderViewHolder(binding: ItemQuietHoursTimeRangeHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): QuietHoursTimeRangeHeaderViewHolder {
            val binding = ItemQuietHoursTimeRangeHeaderBinding.inflate(parent.inflater, parent, false)
            return QuietHoursTimeRangeHeaderViewHolder(binding)
        }
    }
}
