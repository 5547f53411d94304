/*
 * Converts between the app's Time model, java.util.Date and Calendar, exposes Calendar fields as
 * Kotlin properties, and formats or truncates dates. Conversions and truncations build a fresh
 * default-zone Calendar, set or read fields through the property accessors below, and return its
 * Date, so Time values are read and written in the device time zone while format renders in UTC.
 * Month values pass between Calendar and Time unchanged, in Calendar's own numbering.
 */
package com.brinolix.opsgenie.util.extentions

import com.brinolix.opsgenie.domain.model.Time
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Seconds and milliseconds are zeroed so two Time values with the same minute always map to equal
 * Dates.
 */
fun Time.toDate(): Date {
    return Calendar.getInstance().apply {
        year = this@toDate.year
        month = this@toDate.month
        dayOfMonth = this@toDate.day
        hourOfDay = this@toDate.hour
        minute = this@toDate.minute
        second = 0
        this[Calendar.MILLISECOND] = 0
    }.time
}

/**
 * Seconds and milliseconds are dropped, so toTime followed by toDate truncates to the minute, e.g.
 * 10:15:42.300 becomes 10:15:00.000.
 */
fun Date.toTime(): Time {
    val components = this.components
    return Time(components.year, components.month, components.dayOfMonth, components.hourOfDay, components.minute)
}

/**
 * Each accessor reads or writes one Calendar field; writes go through a lenient Calendar by
 * default, so an out-of-range value such as month 12 rolls into the next year.
 */
var Calendar.year: Int
    get() = get(Calendar.YEAR)
    set(value) = set(Calendar.YEAR, value)

var Calendar.month: Int
    get() = get(Calendar.MONTH)
    set(value) = set(Calendar.MONTH, value)

var Calendar.dayOfMonth: Int
    get() = get(Calendar.DAY_OF_MONTH)
    set(value) = set(Calendar.DAY_OF_MONTH, value)

var Calendar.dayOfWeek: Int
    get() = get(Calendar.DAY_OF_WEEK)
    set(value) = set(Calendar.DAY_OF_WEEK, value)

var Calendar.hourOfDay: Int
    get() = get(Calendar.HOUR_OF_DAY)
    set(value) = set(Calendar.HOUR_OF_DAY, value)

var Calendar.minute: Int
    get() = get(Calendar.MINUTE)
    set(value) = set(Calendar.MINUTE, value)

var Calendar.second: Int
    get() = get(Calendar.SECOND)
    set(value) = set(Calendar.SECOND, value)

/**
 * Unlike the default-zone instances used by the other helpers here, this Calendar reports fields
 * in UTC.
 */
fun getCalendarInstanceWithUTCTimezone(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

val Date.components: DateComponents
    get() {
        // Fields are read in the device time zone, so the same instant can give different
        // components on devices in different zones.
        val calendar = Calendar.getInstance().apply { time = this@components }

        // The Calendar used for the read is passed along so callers can keep working with it.
        return DateComponents(calendar.year, calendar.month, calendar.dayOfMonth,
                calendar.hourOfDay, calendar.minute, calendar.second, calendar)
    }

/**
 * Built from default-zone components, so near midnight this day can differ from the day shown by
 * format, which uses UTC.
 */
val Date.calendarDay: CalendarDay
    get() {
        val component = components
        return CalendarDay.from(component.year, component.month, component.dayOfMonth)
    }

/**
 * Fixed US locale and UTC zone keep the output independent of device settings.
 */
fun Date.format(pattern: String): String {
    val outputDateFormat = SimpleDateFormat(pattern, Locale.US)
    outputDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return outputDateFormat.format(this)
}

fun Date.formatWithTimezone(pattern: String, timezone: TimeZone): String {
    val outputDateFormat = SimpleDateFormat(pattern, Locale.US)
    outputDateFormat.timeZone = timezone
    return outputDateFormat.format(this)
}

fun Date.formatWithLocaleTimezone(pattern: String): String {
    val outputDateFormat = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getDefault()
    }
    return outputDateFormat.format(this)
}

/**
 * Yields midnight in the device time zone, not in UTC.
 */
fun Date.moveToStartOfDay(): Date = Calendar.getInstance().apply {
    this.time = this@moveToStartOfDay
    hourOfDay = 0
    minute = 0
    second = 0
    this[Calendar.MILLISECOND] = 0
}.time

fun Date.clearMilliseconds(): Date = Calendar.getInstance().apply {
    this.time = this@clearMilliseconds
    this[Calendar.MILLISECOND] = 0
}.time

/**
 * Milliseconds are kept; combine with clearMilliseconds for a whole-second value.
 */
fun Date.clearSeconds(): Date = Calendar.getInstance().apply {
    this.time = this@clearSeconds
    second = 0
}.time
