/*
 * Feeds a list of WhoIsOnCall entries into a RecyclerView, creating one
 * SelectWhoIsOnCallViewHolder per row and handing each holder the same click callback.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override.selectschedule

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.brinolix.opsgenie.domain.model.WhoIsOnCall

class OverrideSelectScheduleAdapter(
    private val clickListener: (WhoIsOnCall) -> Unit,
) : ListAdapter<WhoIsOnCall, SelectWhoIsOnCallViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectWhoIsOnCallViewHolder {
        return SelectWhoIsOnCallViewHolder.create(parent, clickListener)
    }

    override fun onBindViewHolder(holder: SelectWhoIsOnCallViewHolder, position: Int) {
        // The holder gets the entry itself, so a tap reports that entry rather than a position.
        val item = getItem(position)
        holder.bind(item)
    }

}
