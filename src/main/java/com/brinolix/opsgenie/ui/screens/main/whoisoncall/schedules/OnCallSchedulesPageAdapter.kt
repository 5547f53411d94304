/*
 * Adapts the who-is-on-call schedule list items for OGEndlessListAdapter: each row gets a holder
 * built by ScheduleViewHolder.create and is shown by calling the holder's bind. The two click
 * callbacks passed to the constructor go unchanged to every holder it creates.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall.schedules

import android.view.ViewGroup

import com.brinolix.opsgenie.domain.model.OnCallIntervalItem
import com.brinolix.opsgenie.domain.model.OnCallIntervalSchedule
import com.brinolix.opsgenie.ui.common.widget.OGEndlessListAdapter
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallViewModel

class OnCallSchedulesPageAdapter(
    private val usersListener: (OnCallIntervalItem) -> Unit,
    private val addOverrideListener: (OnCallIntervalSchedule) -> Unit
) : OGEndlessListAdapter<WhoIsOnCallViewModel.OnCallScheduleListItem, ScheduleViewHolder>(DiffCallback) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        return ScheduleViewHolder.create(parent, usersListener, addOverrideListener)
    }

    override fun onBindItemViewHolder(holder: ScheduleViewHolder, item: WhoIsOnCallViewModel.OnCallScheduleListItem) {
        holder.bind(item)
    }

    override fun getViewType(item: WhoIsOnCallViewModel.OnCallScheduleListItem): Int {
        // Every item reports view type 0, so all rows share one holder kind.
        return 0
    }
}
