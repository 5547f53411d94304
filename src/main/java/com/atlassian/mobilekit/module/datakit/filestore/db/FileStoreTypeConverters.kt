/*
 * Lets Room store dates as epoch milliseconds and entry types as integer codes. Codes it does not
 * recognise read back as Unknown.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.TypeConverter
import java.util.Date

internal class FileStoreTypeConverters {

    @TypeConverter
    fun fromTimestamp(value: Long): Date = Date(value)

    @TypeConverter
    fun dateToTimestamp(date: Date) = date.time

    @TypeConverter
    fun fromEntryType(value: EntryType) = value.code

    @TypeConverter
    fun toEntryType(code: Int) = EntryType.from(code)
}
