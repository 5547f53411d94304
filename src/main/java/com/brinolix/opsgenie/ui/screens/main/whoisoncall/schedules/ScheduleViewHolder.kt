/*
 * Renders one on-call schedule row. On each call, bind copies the schedule's name and enabled
 * state into the card and rebuilds a container of interval rows from scratch. Intervals for which
 * isNextOnCall() is true get a start-date layout and the others get an end-date layout; in both,
 * tapping the names sends that interval to usersListener. The add-override button's listener is
 * set once in init but reads the schedule stored by the latest bind, so bind must run before that
 * button can be clicked. Holders are made through create, which inflates the card layout against
 * the parent.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall.schedules

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemWhoIsOnCallScheduleBinding
import com.brinolix.opsgenie.databinding.LayoutWhoIsOnCallScheduleInternalNoBinding
import com.brinolix.opsgenie.databinding.LayoutWhoIsOnCallScheduleIntervalNextOnCallBinding
import com.brinolix.opsgenie.databinding.LayoutWhoIsOnCallScheduleIntervalOnCallBinding
import com.brinolix.opsgenie.domain.model.OnCallIntervalItem
import com.brinolix.opsgenie.domain.model.OnCallIntervalSchedule
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallViewModel

class ScheduleViewHolder(
    private val binding: ItemWhoIsOnCallScheduleBinding,
    private val usersListener: (OnCallIntervalItem) -> Unit,
    addOverrideListener: (OnCallIntervalSchedule) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.buttonAddOverride.setOnClickListener {
            addOverrideListener(onCallIntervalSchedule)
        }
    }

    /**
     * Holds the schedule from the most recent bind; the add-override click reads it at click time,
     * so a reused holder reports the schedule it currently shows.
     */
    private lateinit var onCallIntervalSchedule: OnCallIntervalSchedule

    fun bind(item: WhoIsOnCallViewModel.OnCallScheduleListItem) {
        binding.run {
            onCallIntervalSchedule = item.onCallIntervalSchedule
            buttonAddOverride.isVisible = item.showAddOverride
            textViewScheduleName.text = onCallIntervalSchedule.scheduleName ?: "-"

            // A null enabled flag counts as disabled.
            val enabled = onCallIntervalSchedule.enabled == true
            textViewScheduleState.text = if (enabled) "ENABLED" else "DISABLED"
            textViewScheduleState.isEnabled = enabled

            // A null interval list is treated like an empty one and shows the single no-interval
            // layout.
            val intervals = onCallIntervalSchedule.onCallIntervalItems ?: emptyList()
            intervalContainer.run {
                // The container is flagged as having transient state while its children are
                // replaced, and the flag is cleared at the end, so the two calls stay paired.
                setHasTransientState(true)
                // Holders are reused across items, so rows from the previously bound schedule are
                // removed before the new ones are added.
                removeAllViews()

                if (intervals.isEmpty()) {
                    val internalNoBinding = LayoutWhoIsOnCallScheduleInternalNoBinding.inflate(
                        intervalContainer.inflater,
                        intervalContainer,
                        false
                    )
                    intervalContainer.addView(internalNoBinding.root)
                } else {
                    intervals.forEachIndexed { index, onCallIntervalItem ->
                        val isNextOnCall = onCallIntervalItem.isNextOnCall()
                        val nextIndex = index + 1
                        // Names are joined with the default ", " separator; a null user list gives
                        // an empty string.
                        val fullNames = onCallIntervalItem.onCallUsers?.joinToString { it.fullName } ?: ""
                        // A divider separates the last item of a group from the next group or the end of the list
                        val showDivider = intervals.getOrNull(nextIndex)?.isNextOnCall() != isNextOnCall
                        if (isNextOnCall) {
                            val internalOnCallNextInterval =
                                LayoutWhoIsOnCallScheduleIntervalNextOnCallBinding.inflate(
                                    intervalContainer.inflater,
                                    intervalContainer,
                                    false
                                )
                            internalOnCallNextInterval.run {
                                textViewFullNames.text = fullNames
                                // Next-on-call rows show only the start time, and the "Start date"
                                // prefix appears even when that time is empty.
                                textViewStartDate.text = "Start date ${onCallIntervalItem.startTimeFormatted.orEmpty()}"
                                textViewFullNames.setOnClickListener { usersListener(onCallIntervalItem) }
                                viewDivider.isVisible = showDivider
                            }
                            intervalContainer.addView(internalOnCallNextInterval.root)
                        } else {
                            val internalOnCallInterval = LayoutWhoIsOnCallScheduleIntervalOnCallBinding.inflate(
                                intervalContainer.inflater,
                                intervalContainer,
                                false
                            )
                            internalOnCallInterval.run {
                                textViewFullNames.text = fullNames
                                textViewFullNames.setOnClickListener { usersListener(onCallIntervalItem) }

                                val endTimeText = onCallIntervalItem.endTimeFormatted.orEmpty()
                                // If endTimeFormatted is null or empty then end date is set to infinity '∞'
                                if (endTimeText.isEmpty()) {
                                    textViewEndDate.text = "End date ∞"
                                } else {
                                    textViewEndDate.text = "End date $endTimeText"
                                }

                                viewDivider.isVisible = showDivider
                            }
                            intervalContainer.addView(internalOnCallInterval.root)
                        }
                    }
                }

                setHasTransientState(false)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            usersListener: (OnCallIntervalItem) -> Unit,
            addOverrideListener: (OnCallIntervalSchedule) -> Unit
        ): ScheduleViewHolder {
            // The card is inflated unattached because RecyclerView attaches holder views itself.
            return ScheduleViewHolder(
                ItemWhoIsOnCallScheduleBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                ),
                usersListener,
                addOverrideListener
            )
        }
    }
}
