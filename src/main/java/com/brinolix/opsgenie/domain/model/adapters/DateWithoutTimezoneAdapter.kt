/*
 * Reads and writes Date values as strings with a literal Z, shifting by the default zone's offset
 * so the text shows the instant's UTC clock time.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateWithoutTimezoneAdapter {

    /**
     * SimpleDateFormat is not thread-safe, so both methods lock on this one shared instance.
     */
    private val formatter =
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.US
        ).apply {
            timeZone = TimeZone.getDefault()
        }

    @FromJson
    @DateWithoutTimezone
    fun fromJson(dateAsString: String): Date {
        // At UTC+2, text 10:00 parses as 08:00 UTC, and adding the offset yields 10:00 UTC.
        val parsedDate = synchronized(formatter) { formatter.parse(dateAsString)!! }
        val offset = TimeZone.getDefault().getOffset(parsedDate.time)
        return Date(parsedDate.time + offset)
    }

    @ToJson
    fun toJson(@DateWithoutTimezone date: Date): String {
        val offset = TimeZone.getDefault().getOffset(date.time)
        // This is the reverse shift: 10:00 UTC minus two hours formats as local 10:00.
        return synchronized(formatter) { formatter.format(date.time - offset) }
    }
}
