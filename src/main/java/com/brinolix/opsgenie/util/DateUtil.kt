/*
 * Builds picker dialogs for choosing either a date and time or a weekday and time, and turns
 * durations into text. Each dialog function keeps one Calendar, seeded from initialDate, which the
 * sub-picker callbacks change and the Done button hands to the callback. The date-and-time variant
 * clamps every change into the optional minDate/maxDate range. It also narrows the time picker
 * only when the current day is a bound's day. The remaining functions split a minute or
 * millisecond count into days, hours, minutes and seconds.
 */
package com.brinolix.opsgenie.util

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItems
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.databinding.DialogSelectDateAndTimeBinding
import com.brinolix.opsgenie.databinding.DialogSelectDayAndTimeBinding
import com.brinolix.opsgenie.util.extentions.formatWithLocaleTimezone
import com.brinolix.opsgenie.util.extentions.dayOfMonth
import com.brinolix.opsgenie.util.extentions.hourOfDay
import com.brinolix.opsgenie.util.extentions.minute
import com.brinolix.opsgenie.util.extentions.month
import com.brinolix.opsgenie.util.extentions.year
import com.brinolix.opsgenie.util.extentions.dayOfWeek
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun showSelectDateAndTimeDialog(
    context: Context,
    initialDate: Date,
    title: String,
    description: String? = null,
    minDate: Date? = null,
    maxDate: Date? = null,
    callback: (date: Date) -> Unit
) {
    // This one calendar is shared by both container listeners and the Done button, so an edit made
    // in one picker carries into the other and into the result.
    val calendar = Calendar.getInstance()
    calendar.time = initialDate

    val binding = DialogSelectDateAndTimeBinding.inflate(LayoutInflater.from(context), null, false)

    binding.textViewDate.text = formatWithLocaleTimezone(calendar.time, "MMM dd yyyy")
    binding.textViewTime.text = formatWithLocaleTimezone(calendar.time, "hh:mm aa")
    // Only null hides the description; an empty string still leaves the view visible.
    binding.textViewDescription.visibility = if (description == null) View.GONE else View.VISIBLE
    binding.textViewDescription.text = description ?: ""

    binding.dateContainer.setOnClickListener {


        val dialog = DatePickerDialog(
            context,
            { _, year, monthOfYear, dayOfMonth ->
                calendar.year = year
                calendar.month = monthOfYear
                calendar.dayOfMonth = dayOfMonth
                // Clamping follows the field updates, so a bound can replace the whole value, time
                // included; e.g. with maxDate Mar 10 15:00 and the calendar at 18:00, picking Mar
                // 10 yields exactly Mar 10 15:00.
                if (maxDate != null && calendar.time.after(maxDate)) {
                    calendar.time = maxDate
                }
                if (minDate != null && calendar.time.before(minDate)) {
                    calendar.time = minDate
                }
                // Both labels are re-rendered because clamping can move the time as well as the
                // date.
                binding.textViewDate.text = formatWithLocaleTimezone(calendar.time, "MMM dd yyyy")
                binding.textViewTime.text = formatWithLocaleTimezone(calendar.time, "hh:mm aa")
            },
            calendar.year,
            calendar.month,
            calendar.dayOfMonth
        )
        if (minDate != null) {
            // The picker's lower bound is one second before minDate; the clamp in the callback
            // still keeps the stored value at or after minDate.
            dialog.datePicker.minDate = minDate.time - 1000
        }
        if (maxDate != null) {
            dialog.datePicker.maxDate = maxDate.time
        }
        dialog.show()

        // The buttons are read only after show(), since an AlertDialog creates them when it is
        // shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(context.getColorFromAttr(R.attr.colorAccent))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(context.getColorFromAttr(R.attr.colorAccent))

        // The flags mark the date container as the active one and clear the time container.
        binding.dateContainer.isSelected = true
        binding.timeContainer.isSelected = false
    }
    binding.timeContainer.setOnClickListener {
        val dialog = RangeTimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                calendar.hourOfDay = hourOfDay
                calendar.minute = minute
                if (maxDate != null && calendar.time.after(maxDate)) {
                    calendar.time = maxDate
                }
                if (minDate != null && calendar.time.before(minDate)) {
                    calendar.time = minDate
                }

                binding.textViewDate.text = formatWithLocaleTimezone(calendar.time, "MMM dd yyyy")
                binding.textViewTime.text = formatWithLocaleTimezone(calendar.time, "hh:mm aa")
            },
            calendar.hourOfDay,
            calendar.minute,
            false
        )
        // The time limits apply only when the calendar's current day equals the bound's day; e.g.
        // with minDate Mar 5 09:30, a calendar on Mar 5 gets a 09:30 minimum, while one on Mar 6
        // has it reset.
        if (minDate != null) {
            if (calendar.time.isSameDay(minDate)) {
                val minTime = Calendar.getInstance()
                minTime.time = minDate
                dialog.setMin(minTime.get(Calendar.HOUR_OF_DAY), minTime.get(Calendar.MINUTE))
            } else {
                dialog.resetMin()
            }
        }
        if (maxDate != null) {
            if (calendar.time.isSameDay(maxDate)) {
                // Despite its name, minTime here holds maxDate's hour and minute for the upper
                // limit.
                val minTime = Calendar.getInstance()
                minTime.time = maxDate
                dialog.setMax(minTime.get(Calendar.HOUR_OF_DAY), minTime.get(Calendar.MINUTE))
            } else {
                dialog.resetMax()
            }
        }
        dialog.show()

        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(context.getColorFromAttr(R.attr.colorAccent))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(context.getColorFromAttr(R.attr.colorAccent))

        binding.dateContainer.isSelected = false
        binding.timeContainer.isSelected = true
    }

    // The outer dialog is shown after both listeners are wired; Done passes the calendar's current
    // time, and Cancel leaves the callback uncalled.
    MaterialDialog(context).showSafely {
        title(text = title)
        customView(view = binding.root)
        positiveButton(R.string.dialog_done) {
            callback(calendar.time)
            it.dismiss()
        }
        negativeButton(R.string.dialog_cancel)
    }
}

/**
 * Compares dates by formatting both as yyyyMMdd in the default time zone, so two instants are the
 * same day when their local calendar dates match.
 */
private fun Date.isSameDay(date2: Date): Boolean {
    val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    return sdf.format(this) == sdf.format(date2)
}

/**
 * The weekday-and-time variant has no bounds; choosing a day sets only the calendar's day of week,
 * and choosing a time keeps the day.
 */
fun showSelectDayAndTimeDialog(
    context: Context,
    initialDate: Date,
    title: String,
    description: String? = null,
    callback: (date: Date) -> Unit
) {
    val calendar = Calendar.getInstance()
    calendar.time = initialDate

    val binding = DialogSelectDayAndTimeBinding.inflate(LayoutInflater.from(context), null, false)

    binding.textViewDay.text = formatWithLocaleTimezone(calendar.time, "EEEE")
    binding.textViewTime.text = formatWithLocaleTimezone(calendar.time, "hh:mm aa")
    binding.textViewDescription.visibility = if (description == null) View.GONE else View.VISIBLE
    binding.textViewDescription.text = description ?: ""

    binding.dayContainer.setOnClickListener {
        MaterialDialog(context).showSafely {
            // The list shows Days entry names in declaration order, so the tapped index maps back
            // to the same entry, whose value is written to the calendar.
            val daysName = Days.values().map { it.name }
            listItems(
                items = daysName,
            ) { _, index, text ->
                calendar.dayOfWeek = Days.values()[index].value
                // The day label takes the tapped text directly instead of formatting the calendar.
                binding.textViewDay.text = text
            }
        }
        binding.dayContainer.isSelected = true
        binding.timeContainer.isSelected = false
    }
    binding.timeContainer.setOnClickListener {
        val dialog = TimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                calendar.hourOfDay = hourOfDay
                calendar.minute = minute
                // Only the time label is refreshed because the day is unchanged here.
                binding.textViewTime.text = formatWithLocaleTimezone(calendar.time, "hh:mm aa")
            },
            calendar.hourOfDay,
            calendar.minute,
            false
        )
        dialog.show()

        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(context.getColorFromAttr(R.attr.colorAccent))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(context.getColorFromAttr(R.attr.colorAccent))

        binding.dayContainer.isSelected = false
        binding.timeContainer.isSelected = true
    }

    MaterialDialog(context).showSafely {
        title(text = title)
        customView(view = binding.root)
        positiveButton(R.string.dialog_done) {
            callback(calendar.time)
        }
        negativeButton(R.string.dialog_cancel)
    }
}

/**
 * Splits minutes into whole hours and the remainder, adding a plural s when needed; e.g. 125 gives
 * "2 hours 5 minutes", 60 gives "1 hour " with a trailing space, and 0 gives "".
 */
fun hourAndMinutesFormat(durationInMinutes: Int): String {
    val hour = durationInMinutes / 60
    val minute = durationInMinutes % 60
    var result = ""
    if (hour != 0) {
        result += "$hour hour${if (hour == 1) "" else "s"} "
    }
    if (minute != 0) {
        result += "$minute minute${if (minute == 1) "" else "s"}"
    }
    return result
}

/**
 * US locale fixes month and day names regardless of device settings, and the given zone decides
 * the wall-clock time shown for the instant.
 */
fun formatMillisInUTCWithTimezone(millisInUTC: Long, format: String, timezone: TimeZone): String {
    val sdf = SimpleDateFormat(format, Locale.US)
    sdf.timeZone = timezone
    return sdf.format(millisInUTC)
}



/**
 * The sign becomes a prefix and the breakdown runs on the absolute value; e.g. -90061000 ms gives
 * 1 day, then 1 hour, 1 minute and 1 second, shown as "-1D 1H 1M".
 */
fun getRelatedDateFromMilliseconds(milliseconds: Long): String {
    val strPrefix = if (milliseconds < 0L) "-" else ""
    var diff: Long = Math.abs(milliseconds)

    // 86400000 ms = one day, 3600000 ms = one hour, 60000 ms = one minute
    val days = diff / 86400000L
    diff -= days * 86400000L

    val hours = diff / 3600000L
    diff -= hours * 3600000L

    val minutes = diff / 60000L
    diff -= minutes * 60000L

    val seconds = diff / 1000L

    // From one day up, seconds are dropped; below a day, days are dropped and seconds shown, e.g.
    // 3723000 ms gives "1H 2M 3S".
    return if (days > 0) {
        "$strPrefix${days}D ${hours}H ${minutes}M"
    } else {
        "$strPrefix${hours}H ${minutes}M ${seconds}S"
    }
}

fun getPostmortemDateTimings(milliseconds: Long, resourceProvider: ResourceProvider): String {
    // A negative duration yields the literal "-" without any breakdown.
    if(milliseconds < 0L) return "-"

    var diff = Math.abs(milliseconds)

    // 86400000 ms = one day, 3600000 ms = one hour, 60000 ms = one minute
    val days = diff / 86400000L
    diff -= days * 86400000L

    val hours = diff / 3600000L
    diff -= hours * 3600000L

    val minutes = diff / 60000L

    // Picks the resource string for the largest nonzero unit and passes the smaller units as text;
    // e.g. 7500000 ms is 2 hours and 5 minutes, giving postmortemTimeInHours with "2" and "5".
    // Leftover seconds are ignored, and anything under a minute gets the fixed string.
    return when{
        days > 0L-> resourceProvider.getString(R.string.postmortemTimeInDays, days.toString(), hours.toString(), minutes.toString())
        hours > 0L -> resourceProvider.getString(R.string.postmortemTimeInHours, hours.toString(), minutes.toString())
        minutes > 0L -> resourceProvider.getString(R.string.postmortemTimeInMinutes, minutes.toString())
        else -> resourceProvider.getString(R.string.postmortemTimeLessThanOneMin)
    }
}
