/*
 * Converts between Date and the Long that Room stores, in epoch milliseconds; each direction
 * undoes the other, so a Date 1500 ms after the epoch is stored as 1500.
 */
package com.brinolix.opsgenie.base.internal.db

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds.
 */
object OpsgenieDatabaseDateTypeConverter {
    @JvmStatic
    @TypeConverter
    fun fromDate(date: Date): Long = date.time

    @JvmStatic
    @TypeConverter
    fun toDate(millis: Long): Date = Date(millis)
}
