/*
 * ListAdapter that diffs Period lists with DiffCallback and binds each one through
 * PeriodViewHolder, using one view type.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.brinolix.opsgenie.domain.model.Period

class ScheduleAdapter : ListAdapter<Period, PeriodViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PeriodViewHolder.create(parent)

    override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int) = 0

    /**
     * Uses the period's end time as its id, or 0 when et is null; RecyclerView uses these ids only
     * when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).et ?: 0
    }

}
