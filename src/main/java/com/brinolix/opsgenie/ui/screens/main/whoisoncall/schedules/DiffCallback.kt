/*
 * Matches on-call schedule rows for DiffUtil by schedule id and compares their contents with
 * equals.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall.schedules

import androidx.recyclerview.widget.DiffUtil
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallViewModel.OnCallScheduleListItem

internal object DiffCallback : DiffUtil.ItemCallback<OnCallScheduleListItem>() {
    /**
     * A schedule whose on-call data changes keeps its row, and that row is updated rather than
     * removed and inserted.
     */
    override fun areItemsTheSame(oldItem: OnCallScheduleListItem, newItem: OnCallScheduleListItem): Boolean {
        return oldItem.onCallIntervalSchedule.scheduleId == newItem.onCallIntervalSchedule.scheduleId
    }

    override fun areContentsTheSame(oldItem: OnCallScheduleListItem, newItem: OnCallScheduleListItem): Boolean {
        return oldItem == newItem
    }
}
