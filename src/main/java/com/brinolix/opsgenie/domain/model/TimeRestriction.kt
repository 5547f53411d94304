/*
 * Holds a parcelable time window made of optional start and end hours, minutes and weekdays. Its
 * formattedDate property turns the window into one uppercase "start - end" string. It sets a UTC
 * calendar for each end and formats both with the same pattern.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import com.brinolix.opsgenie.util.extentions.format
import com.brinolix.opsgenie.util.extentions.getCalendarInstanceWithUTCTimezone
import com.brinolix.opsgenie.util.extentions.dayOfWeek
import com.brinolix.opsgenie.util.extentions.hourOfDay
import com.brinolix.opsgenie.util.extentions.minute
import java.util.Locale
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeRestriction(
    var endHour: Int? = null,
    var endMinute: Int? = null,
    var startHour: Int? = null,
    var startMinute: Int? = null,
    var startDay: Int? = null,
    var endDay: Int? = null
) : Parcelable {

    /**
     * Computed from the fields on each read, so it is kept out of the parcel.
     */
    @IgnoredOnParcel
    val formattedDate: String
        get() {
            val calendarFrom = getCalendarInstanceWithUTCTimezone()
            // Missing hours or minutes count as zero, so startHour 9 with a null startMinute
            // becomes 9:00.
            calendarFrom.hourOfDay = if (startHour == null) 0 else startHour!!
            calendarFrom.minute = if (startMinute == null) 0 else startMinute!!

            if (startDay != null) {
                calendarFrom.dayOfWeek = startDay!!
            }

            val calendarTo = getCalendarInstanceWithUTCTimezone()
            calendarTo.hourOfDay = if (endHour == null) 0 else endHour!!
            calendarTo.minute = if (endMinute == null) 0 else endMinute!!

            if (endDay != null) {
                calendarTo.dayOfWeek = endDay!!
            }

            // Day names are only shown when both ends of the range have a day
            val dateFormat = if (startDay != null && endDay != null) "EEE hh:mm aa" else "hh:mm aa"

            // Both ends are joined with " - " and uppercased with the default locale, so the whole
            // string, day names included, comes out in capitals.
            return "%s - %s".format(
                calendarFrom.time.format(dateFormat), calendarTo.time.format(
                    dateFormat
                )

            ).uppercase(Locale.getDefault())
        }
}
