/*
 * Shows a dialog for adding or editing one quiet-hour range, held as a TimeRestriction, where the
 * user picks a start and an end point. Arguments set in newInstance are read in onActivityCreated,
 * which either loads an existing range or builds a default one. Picker dialogs write the chosen
 * hour, minute and, for week-day ranges, the day into that shared object. updateDisplayedDate then
 * marks each end as set, and the add button is enabled only once both ends are set. The result
 * goes back through the callback, and the fragment then dismisses itself.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.add

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TimePicker
import androidx.core.content.res.ResourcesCompat
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.databinding.DialogFragmentAddEditTimeRangeBinding
import com.brinolix.opsgenie.domain.model.TimeRestriction
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursType
import com.brinolix.opsgenie.util.showSelectDayAndTimeDialog
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.dayOfWeek
import com.brinolix.opsgenie.util.extentions.hourOfDay
import com.brinolix.opsgenie.util.extentions.minute
import com.brinolix.opsgenie.util.extentions.format
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class AddEditQuietHourTimeRangeDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_add_edit_time_range) {

    companion object {
        const val TAG = "add_edit_time_range"
        private val EXTRA_TIME_RESTRICTION = generateExtraKey("time_restriction")
        private val EXTRA_QUIET_HOURS_TYPE = generateExtraKey("quiet_hours_type")
        private val EXTRA_SHOW_DELETE_OPTION = generateExtraKey("show_delete_option")

        /**
         * The quiet-hours type is stored as its ordinal and read back with values()[ordinal], so
         * reordering QuietHoursType changes how saved arguments are read. A null timeRestriction
         * leaves its key absent, which puts the dialog in add mode.
         */
        fun newInstance(
            showDeleteOption: Boolean,
            quietHoursType: QuietHoursType,
            timeRestriction: TimeRestriction?
        ) = AddEditQuietHourTimeRangeDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_QUIET_HOURS_TYPE, quietHoursType.ordinal)
                putBoolean(EXTRA_SHOW_DELETE_OPTION, showDeleteOption)
                timeRestriction?.let { putParcelable(EXTRA_TIME_RESTRICTION, it) }
            }
        }
    }

    /**
     * This is set by the host and cleared in onDestroy, so calls made after that point do nothing.
     */
    var callback: AddEditQuietHourTimeRangeCallback? = null

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger
    private var quietHoursType = QuietHoursType.TimeOfDay
    /**
     * These flags start false and are set only by updateDisplayedDate. checkDates needs both to be
     * true before the confirm button works.
     */
    private var startDateExist = false
    private var endDateExist = false
    private var isEdit = false
    /**
     * This is assigned in onActivityCreated. Every click handler and picker reads or mutates this
     * same instance, so none can run before that method.
     */
    private lateinit var timeRestriction: TimeRestriction

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so errorEventLogger is ready before any base-class
        // work that might log.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        callback = null
        super.onDestroy()
    }

    private val binding: DialogFragmentAddEditTimeRangeBinding by FragmentViewBindingDelegate(
        DialogFragmentAddEditTimeRangeBinding::class.java,
        this
    )

    /**
     * This only wires views and listeners. The range they act on is set later in
     * onActivityCreated.
     */
    override fun setUpUi(savedInstanceState: Bundle?) {
        setUpToolbar()
        binding.buttonDeleteTimeRange.visibility =
            if (arguments?.getBoolean(EXTRA_SHOW_DELETE_OPTION) == true) View.VISIBLE else View.GONE
        binding.startDateContainer.setOnClickListener {
            showDatePickerDialog(DateType.Start)
        }
        binding.endDateContainer.setOnClickListener {
            showDatePickerDialog(DateType.End)
        }
        binding.buttonAddEditTimeRange.setOnClickListener {
            // In edit mode this passes null rather than the edited object. Only a newly built
            // range is handed back through onCompleted.
            callback?.onCompleted(if (isEdit) null else timeRestriction)
            dismiss()
        }
        binding.buttonDeleteTimeRange.setOnClickListener {
            callback?.onDeleteClicked(timeRestriction)
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the key is missing, getInt returns 0, which selects the first QuietHoursType
        // constant.
        arguments?.getInt(EXTRA_QUIET_HOURS_TYPE)
            ?.let { quietHoursType = QuietHoursType.values()[it] }
        val selectedTimeRestriction: TimeRestriction? = arguments?.getParcelable(EXTRA_TIME_RESTRICTION)
        // Labels and placeholders are set first, so that in edit mode the two updateDisplayedDate
        // calls below overwrite the placeholders with real values.
        updateLabels()
        if (selectedTimeRestriction != null) {
            isEdit = true
            timeRestriction = selectedTimeRestriction
            binding.buttonAddEditTimeRange.text = getString(R.string.save)
            updateDisplayedDate(DateType.Start)
            // Showing both ends sets both existence flags, so an edited range can be saved at
            // once.
            updateDisplayedDate(DateType.End)
        } else {
            // New ranges get preset values to seed the pickers, but nothing is displayed. The
            // button stays disabled until the user picks both ends, even though the object is
            // already filled.
            timeRestriction = when (quietHoursType) {
                QuietHoursType.TimeOfDay -> {
                    TimeRestriction(6, 0, 0, 0, null, null)
                }
                QuietHoursType.WeekDay -> {
                    TimeRestriction(8, 0, 19, 0, 6, 2)
                }
            }
            binding.buttonAddEditTimeRange.text = getString(R.string.ADD_RANGE)
            checkDates()
        }
    }


    private fun setUpToolbar() {
        binding.toolbar.apply {
            title = ""
            setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
            setNavigationOnClickListener {
                this@AddEditQuietHourTimeRangeDialogFragment.dismiss()
            }
        }
    }

    override fun logScreen() {
        // The isEdit value is the string "true" or "false". It depends only on whether a
        // TimeRestriction argument was passed.
        errorEventLogger.recordScreen(
            AnalyticScreenType.QuietHoursAddEditRange.screenName,
            mapOf(
                "isEdit" to (arguments?.getParcelable<TimeRestriction>(EXTRA_TIME_RESTRICTION) != null).toString()
            )
        )
    }

    private fun checkDates() {
        binding.buttonAddEditTimeRange.isEnabled = startDateExist && endDateExist
    }

    /**
     * This seeds a default-time-zone calendar with the stored fields for the chosen end. Any field
     * that is null keeps the current time's value, so a new range's picker can open at the present
     * hour. Results are written back into timeRestriction, and then that end is redrawn.
     */
    private fun showDatePickerDialog(dateType: DateType) {
        val c = Calendar.getInstance()
        when (dateType) {
            DateType.Start -> {
                timeRestriction.startDay?.let {
                    c.dayOfWeek = it
                }
                timeRestriction.startHour?.let {
                    c.hourOfDay = it
                }
                timeRestriction.startMinute?.let {
                    c.minute = it
                }
            }

            DateType.End -> {
                timeRestriction.endDay?.let {
                    c.dayOfWeek = it
                }
                timeRestriction.endHour?.let {
                    c.hourOfDay = it
                }
                timeRestriction.endMinute?.let {
                    c.minute = it
                }
            }
        }
        when (quietHoursType) {
            QuietHoursType.TimeOfDay -> {
                // The false argument selects the 12-hour clock. This branch sets only hour and
                // minute, leaving the day fields untouched.
                TimePickerDialog(
                    context,
                    { timePicker: TimePicker, hour: Int, minute: Int ->
                        when (dateType) {
                            DateType.Start -> {
                                timeRestriction.startHour = hour
                                timeRestriction.startMinute = minute
                            }

                            DateType.End -> {
                                timeRestriction.endHour = hour
                                timeRestriction.endMinute = minute
                            }
                        }
                        updateDisplayedDate(dateType)
                    },
                    c.hourOfDay,
                    c.minute,
                    false
                ).show()
            }
            QuietHoursType.WeekDay -> {
                // If the fragment has no context, no dialog appears and nothing changes. The
                // DateType title becomes the dialog heading.
                context?.let { context ->
                    showSelectDayAndTimeDialog(context, c.time, dateType.title) { selectedDate: Date ->
                        val selected = Calendar.getInstance()
                        selected.time = selectedDate
                        when (dateType) {
                            DateType.Start -> {
                                if (quietHoursType == QuietHoursType.WeekDay) {
                                    timeRestriction.startDay = selected.dayOfWeek
                                }
                                timeRestriction.startHour = selected.hourOfDay
                                timeRestriction.startMinute = selected.minute
                            }

                            DateType.End -> {
                                if (quietHoursType == QuietHoursType.WeekDay) {
                                    timeRestriction.endDay = selected.dayOfWeek
                                }
                                timeRestriction.endHour = selected.hourOfDay
                                timeRestriction.endMinute = selected.minute
                            }
                        }
                        updateDisplayedDate(dateType)
                    }
                }
            }
        }
    }

    /**
     * This builds a UTC calendar, copies in the stored day, hour and minute of one end, and
     * formats it. Fields that are null fall back to the current UTC time. Calling it always marks
     * that end as set and then re-runs checkDates.
     */
    internal fun updateDisplayedDate(type: DateType) {
        val date: Date = when (type) {
            DateType.Start -> {
                val c =
                    Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                timeRestriction.startDay?.let {
                    c.dayOfWeek = it
                }
                timeRestriction.startHour?.let {
                    c.hourOfDay = it
                }
                timeRestriction.startMinute?.let {
                    c.minute = it
                }
                c.time
            }

            DateType.End -> {
                val c =
                    Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                timeRestriction.endDay?.let {
                    c.dayOfWeek = it
                }
                timeRestriction.endHour?.let {
                    c.hourOfDay = it
                }
                timeRestriction.endMinute?.let {
                    c.minute = it
                }
                c.time
            }
        }
        // E adds the short day name. hh with aa gives a 12-hour clock, so hour 19 minute 5 reads
        // as 07:05 PM, provided the formatter uses the same UTC zone as the calendar above.
        val format =
            when (quietHoursType) {
                QuietHoursType.TimeOfDay -> {
                    "hh:mm aa"
                }

                QuietHoursType.WeekDay -> {
                    "E hh:mm aa"
                }
            }
        when (type) {
            DateType.Start -> {
                val resources = binding.textViewStartDate.context.resources
                // This flag becomes true here and is never reset. Once an end is shown, it counts
                // as chosen for the rest of the dialog's life.
                startDateExist = true
                binding.textViewStartDate.setCompoundDrawablesRelative(
                    null,
                    null,
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_check_circle_g300, null),
                    null
                )
                binding.textViewStartDate.alpha = 1F
                // The text is uppercased with the default locale, so the AM/PM marker and day name
                // follow that locale's casing.
                binding.textViewStartDate.text = date.format(format).uppercase(Locale.getDefault())
            }

            DateType.End -> {
                val resources = binding.textViewEndDate.context.resources
                endDateExist = true
                binding.textViewEndDate.setCompoundDrawablesRelative(
                    null,
                    null,
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_check_circle_g300, null),
                    null
                )
                binding.textViewEndDate.alpha = 1F
                binding.textViewEndDate.text = date.format(format).uppercase(Locale.getDefault())
            }
        }
        // Re-evaluating here enables the button as soon as the second end is displayed.
        checkDates()
    }

    /**
     * This sets the label wording and the tap-to-add placeholders for the type, either times only
     * or day and time. It is called before any end is displayed.
     */
    private fun updateLabels() {
        when (quietHoursType) {
            QuietHoursType.TimeOfDay -> {
                binding.textViewStartDateLabel.text = "Start time"
                binding.textViewStartDate.text = "+ Add Time"
                binding.textViewEndDateLabel.text = "End time"
                binding.textViewEndDate.text = "+ Add Time"
            }

            QuietHoursType.WeekDay -> {
                binding.textViewStartDateLabel.text = "Start date"
                binding.textViewStartDate.text = "+ Add Date"
                binding.textViewEndDateLabel.text = "End date"
                binding.textViewEndDate.text = "+ Add Date"
            }
        }.exhaustive
    }

    /**
     * Each title is passed to the week-day picker as its heading.
     */
    enum class DateType(val title: String) {
        Start("Start Day & Time"),
        End("End Day & Time")
    }

    /**
     * onCompleted receives a range only when adding and null when editing. onDeleteClicked gets
     * the current, possibly edited, object.
     */
    interface AddEditQuietHourTimeRangeCallback {
        fun onCompleted(result: TimeRestriction?)
        fun onDeleteClicked(timeRestriction: TimeRestriction)
    }
}
