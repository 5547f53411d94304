/*
 * Binds one schedule row: it shows the schedule name and routes taps on the whole row to the
 * shared callback along with the entry it was bound to.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override.selectschedule

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemOverrideSelectScheduleBinding
import com.brinolix.opsgenie.domain.model.WhoIsOnCall

class SelectWhoIsOnCallViewHolder(
    private val binding: ItemOverrideSelectScheduleBinding,
    private val clickListener: (WhoIsOnCall) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(whoIsOnCall: WhoIsOnCall) {
        with(binding) {
            // The listener is replaced on each bind, so a recycled row reports its current entry,
            // not an earlier one.
            root.setOnClickListener {
                clickListener(whoIsOnCall)
            }
            textViewScheduleName.text = whoIsOnCall.schedule.name
        }
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: (WhoIsOnCall) -> Unit): SelectWhoIsOnCallViewHolder {
            // attachToParent is false because RecyclerView adds the view itself.
            return SelectWhoIsOnCallViewHolder(
                ItemOverrideSelectScheduleBinding.inflate(parent.getInflater(), parent, false),
                clickListener
            )
        }
    }

}
