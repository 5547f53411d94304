/*
 * Converts a Time to and from JSON through Moshi, as a Kotshi NamedJsonAdapter. toJson always
 * writes all five integers in a fixed order. fromJson reads the keys in any order and notes which
 * ones arrived with a real number. It builds a Time only when all five are present, and otherwise
 * throws one JsonDataException naming every missing key.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

class KotshiTimeJsonAdapter : NamedJsonAdapter<Time>("KotshiJsonAdapter(Time)") {
    /**
     * Keys are matched by position in this list: year is index 0 and minute is index 4. Reordering
     * the list means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("year", "month", "day", "hour", "minute")

    override fun toJson(writer: JsonWriter, value: Time?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("year").value(value.year)
        writer.name("month").value(value.month)
        writer.name("day").value(value.day)
        writer.name("hour").value(value.hour)
        writer.name("minute").value(value.minute)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Time? {
        // A JSON null in place of the whole object yields a null Time rather than an error.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<Time?>()
        }
        // Each flag turns true only when its key held a number. The zero defaults below never
        // reach a Time, because an unset flag always ends in an exception.
        var yearSet = false
        var monthSet = false
        var daySet = false
        var hourSet = false
        var minuteSet = false

        var year: Int = 0
        var month: Int = 0
        var day: Int = 0
        var hour: Int = 0
        var minute: Int = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value is consumed, and continue skips both the assignment and the
                    // flag. So {"year": null} counts as a missing year. With duplicate keys, the
                    // last non-null number wins.
                    year = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextInt()
                    }
                    yearSet = true
                }
                1 -> {
                    month = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextInt()
                    }
                    monthSet = true
                }
                2 -> {
                    day = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextInt()
                    }
                    daySet = true
                }
                3 -> {
                    hour = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextInt()
                    }
                    hourSet = true
                }
                4 -> {
                    minute = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextInt()
                    }
                    minuteSet = true
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped before the loop asks for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every missing key is appended to one message before throwing. For
        // {"year":1,"month":null} the message names month, day, hour and minute, followed by the
        // reader path.
        var error: StringBuilder? = null
        if (!yearSet) {
            error = error.appendNullableError("year")
        }
        if (!monthSet) {
            error = error.appendNullableError("month")
        }
        if (!daySet) {
            error = error.appendNullableError("day")
        }
        if (!hourSet) {
            error = error.appendNullableError("hour")
        }
        if (!minuteSet) {
            error = error.appendNullableError("minute")
        }
        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        }
        return Time(
            year = year,
            month = month,
            day = day,
            hour = hour,
            minute = minute
        )
    }
}
