/*
 * Renders the dashboard on-call card. While the item has no data it shows a progress bar; once
 * data arrives it shows the current on-call status, its end time and schedules, and the next
 * upcoming schedule, with times formatted in the user's time zone. `isOnCall` and `isNextOnCall`
 * decide which sections are visible. They also decide which date a row click sends to the
 * listener: the current time when on call, otherwise the start of the first next schedule. Every
 * bind rewrites visibility, text and listener state so a recycled row carries nothing over from
 * the previous item.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemDashboardOnCallBinding
import com.brinolix.opsgenie.domain.model.DashboardOnCallData
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.formatMillisInUTCWithTimezone

import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class DashboardOnCallViewHolder(
    private val binding: ItemDashboardOnCallBinding,
    private val resourceProvider: ResourceProvider,
    private val onCallListener: (Date) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(onCall: DashboardListItem.OnCall) {
        with(binding) {
            val onCallData = onCall.dashboardOnCallData
            if (onCallData != null) {
                progressBar.isVisible = false
                onCallContainer.isVisible = true

                // The end-time and schedules helpers read `first()` of the current schedules, so
                // they run only after `isOnCall` has confirmed the list is non-empty.
                if (isOnCall(onCallData)) {
                    updateOnCallStatus(true)

                    textViewOnCallEndTime.isVisible = true
                    textViewOnCallEndTime.text = getOnCallScheduleEndTimeText(
                        onCallData, onCall.userTimeZone
                    )

                    textViewOnCallSchedules.isVisible = true
                    textViewOnCallSchedules.text = getOnCallSchedulesText(onCallData)

                } else {
                    updateOnCallStatus(false)

                    textViewOnCallEndTime.isVisible = false
                    textViewOnCallSchedules.isVisible = false
                }

                // The upcoming schedule is shown whether or not the user is currently on call. A
                // null result, meaning there is no next schedule or its start time is missing,
                // falls back to the placeholder text.
                val upcomingScheduleData = getUpcomingScheduleData(onCallData, onCall.userTimeZone)
                if (upcomingScheduleData != null) {
                    textViewUpcomingScheduleDate.text = upcomingScheduleData.formattedStartTime

                    textViewUpcomingScheduleName.text = upcomingScheduleData.scheduleName
                    // A null schedule name arrives here as "", which hides the name view.
                    textViewUpcomingScheduleName.isVisible =
                        upcomingScheduleData.scheduleName.isNotBlank()
                } else {
                    textViewUpcomingScheduleDate.text =
                        resourceProvider.getString(R.string.no_upcoming_on_call_schedule)

                    // Clearing the text keeps a recycled row from showing a previous item's name.
                    textViewUpcomingScheduleName.text = ""
                    textViewUpcomingScheduleName.isVisible = false
                }

            } else {
                progressBar.isVisible = true
                onCallContainer.isVisible = false
            }

            // This also runs in the loading state, so a row without data is disabled and has no
            // listener.
            setClickListener(onCallData)

            // The refresh spinner is independent of the initial-load progress bar and can show on
            // top of loaded data.
            refreshProgressBar.isVisible = if (onCall.isRefreshing) true else false
        }
    }

    /**
     * The flag alone is not enough; an empty schedule list with the flag set counts as not on
     * call.
     */
    private fun isOnCall(onCallData: DashboardOnCallData) =
        onCallData.hasOnCallSchedule && onCallData.onCallSchedules.isNotEmpty()

    private fun isNextOnCall(onCallData: DashboardOnCallData) =
        onCallData.hasNextOnCallSchedule && onCallData.nextOnCallSchedules.isNotEmpty()

    /**
     * Returns null when there is no next schedule or its start time is null. Otherwise `toLong()`
     * drops any fractional milliseconds.
     */
    private fun getStartDateOfFirstNextSchedule(onCallData: DashboardOnCallData): Date? {
        return onCallData.nextOnCallSchedules.firstOrNull()?.startTime?.toLong()?.let {
            Date(it)
        }
    }

    /**
     * Example: three schedules whose first is named "Primary" give "Primary + (2)". A single
     * schedule with a null name gives "".
     */
    private fun getOnCallSchedulesText(onCallData: DashboardOnCallData): String {
        var text: String = onCallData.onCallSchedules.first().scheduleName ?: ""

        if (onCallData.onCallSchedules.size > 1) {
            text += " + (${onCallData.onCallSchedules.size - 1})"
        }

        return text
    }

    /**
     * Returns "" when not on call or when the first schedule has no end time. A positive end time
     * is formatted with DATE_FORMAT in the given zone after "till ", and zero or a negative value
     * gives "till ∞".
     */
    private fun getOnCallScheduleEndTimeText(
        onCallData: DashboardOnCallData,
        timeZone: TimeZone
    ): String {

        var scheduleEndTimeText = ""
        val endTime = onCallData.onCallSchedules.first().endTime

        if (isOnCall(onCallData) && endTime != null) {
            scheduleEndTimeText = if (endTime > 0.0) {
                "till " + formatMillisInUTCWithTimezone(
                    endTime.toLong(),
                    DATE_FORMAT,
                    timeZone
                )
            } else {
                "till ∞"
            }
        }

        return scheduleEndTimeText
    }

    /**
     * Only the first next schedule is used. If its start time is null the result is null, even
     * when later schedules have start times.
     */
    private fun getUpcomingScheduleData(
        onCallData: DashboardOnCallData,
        timeZone: TimeZone
    ): UpcomingScheduleData? {

        if (isNextOnCall(onCallData)) {
            val nextSchedule = onCallData.nextOnCallSchedules.first()
            nextSchedule.startTime?.let {
                val formattedStartTime =
                    formatMillisInUTCWithTimezone(it.toLong(), DATE_FORMAT, timeZone)
                return UpcomingScheduleData(
                    scheduleName = nextSchedule.scheduleName ?: "",
                    formattedStartTime = "$formattedStartTime (Start time)"
                )
            }
        }

        return null
    }

    /**
     * Background, text color and label are always set together, so a recycled view never mixes the
     * two styles.
     */
    private fun updateOnCallStatus(isOnCall: Boolean) {
        if (isOnCall) {
            binding.textViewOnCallStatus.setBackgroundResource(R.drawable.bg_dashboard_on_call)
            binding.textViewOnCallStatus.setTextColor(
                binding.root.context.getColorFromAttr(R.attr.colorTextDashboardOnCall)
            )

            // Uppercasing with Locale.US keeps the label independent of the device locale's casing
            // rules.
            binding.textViewOnCallStatus.text =
                resourceProvider.getString(R.string.you_are_on_call).uppercase(Locale.US)
        } else {
            binding.textViewOnCallStatus.setBackgroundResource(R.drawable.bg_dashboard_not_on_call)
            binding.textViewOnCallStatus.setTextColor(
                binding.root.context.getColorFromAttr(R.attr.colorTextDashboardNotOnCall)
            )

            binding.textViewOnCallStatus.text =
                resourceProvider.getString(R.string.you_are_not_on_call).uppercase(Locale.US)
        }
    }

    /**
     * Null data, or data with neither a current nor a next schedule, disables the row, hides the
     * arrow and removes any listener. Being on call takes precedence over having a next schedule.
     */
    private fun setClickListener(onCallData: DashboardOnCallData?) {

        with(binding) {
            if (onCallData == null) {
                root.isEnabled = false
                iconArrow.isVisible = false
                root.setOnClickListener(null)
            } else if (isOnCall(onCallData)) {
                root.isEnabled = true
                iconArrow.isVisible = true
                root.onClick {
                    // `Date()` is evaluated at click time, so the listener receives the moment of
                    // the tap rather than the bind time.
                    onCallListener.invoke(Date())
                }
            } else if (isNextOnCall(onCallData)) {
                root.isEnabled = true
                iconArrow.isVisible = true
                root.onClick {
                    // This falls back to the current time when the first next schedule has no
                    // usable start time.
                    onCallListener.invoke(getStartDateOfFirstNextSchedule(onCallData) ?: Date())
                }
            } else {
                root.isEnabled = false
                iconArrow.isVisible = false
                root.setOnClickListener(null)
            }
        }
    }

    companion object {
        /**
         * SimpleDateFormat-style pattern: abbreviated month, day of month, then 12-hour time with
         * an AM/PM marker.
         */
        private const val DATE_FORMAT = "MMM d, h:mm aa"

        fun create(
            parent: ViewGroup,
            resourceProvider: ResourceProvider,
            onCallListener: (Date) -> Unit
        ): DashboardOnCallViewHolder {
            val binding = ItemDashboardOnCallBinding.inflate(
                parent.inflater,
                parent,
                false
            )
            return DashboardOnCallViewHolder(binding, resourceProvider, onCallListener)
        }

        /**
         * Pairs the next schedule's name with its already formatted start text, so `bind` can set
         * both views from one nullable result.
         */
        private data class UpcomingScheduleData(
            val scheduleName: String,
            val formattedStartTime: String
        )
    }

}
