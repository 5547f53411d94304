/*
 * Converts DateTime to and from a JSON object with string fields hourMinute, monthDay and year for
 * Moshi. toJson writes the three fields in that order. fromJson reads them by name, skipping
 * unknown keys, then calls the constructor once with whatever was found. No field is required.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiDateTimeJsonAdapter : NamedJsonAdapter<DateTime>("KotshiJsonAdapter(DateTime)") {
    /**
     * The indices of these names are what selectName returns for the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hourMinute", "monthDay", "year")


    override fun toJson(writer: JsonWriter, value: DateTime?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
                .name("hourMinute").value(value.hourMinute)
                .name("monthDay").value(value.monthDay)
                .name("year").value(value.year)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DateTime? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<DateTime>()
        }

        // A missing key and an explicit null both leave the local null, and a JSON number is
        // returned by nextString in string form.
        var hourMinute: String? = null
        var monthDay: String? = null
        var year: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        hourMinute = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        monthDay = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        year = reader.nextString()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped here.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built without any presence check, so {} yields a DateTime whose three properties are all
        // null.
        return DateTime(
                hourMinute = hourMinute,
                monthDay = monthDay,
                year = year
        )
    }
}
