/*
 * Moshi adapter that maps a JSON number of milliseconds since the epoch to a Date, and writes a
 * Date back as Date.time.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

class DateAdapter {

    @FromJson
    fun fromJson(millis: Long): Date? {
        return Date(millis)
    }

    @ToJson
    fun toJson(date: Date): Long {
        return date.time
    }
}
