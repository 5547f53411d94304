/*
 * Converts QuietHours to and from a JSON object with appliedTimeZone, enabled and
 * timeRestrictions, and hands the restriction list to a Moshi list adapter. Every property is
 * nullable, so fromJson has no required-field check: a key that is absent or null leaves its value
 * null, and unknown keys are ignored.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiQuietHoursJsonAdapter(
        moshi: Moshi
) : NamedJsonAdapter<QuietHours>("KotshiJsonAdapter(QuietHours)") {
    private val timeRestrictionsAdapter: JsonAdapter<List<TimeRestriction>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, TimeRestriction::class.java),
            emptySet(),
            "timeRestrictions")

    /**
     * This order fixes the selectName indices 0 to 2 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "appliedTimeZone",
            "enabled",
            "timeRestrictions")

    override fun toJson(writer: JsonWriter, value: QuietHours?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.run {
                beginObject()
                name("appliedTimeZone")
                value(value.appliedTimeZone)
                name("enabled")
                value(value.enabled)
                name("timeRestrictions")
                timeRestrictionsAdapter.toJson(writer, value.timeRestrictions)
                endObject()
            }
        }
    }

    override fun fromJson(reader: JsonReader): QuietHours? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var appliedTimeZone: String? = null
        // A boxed Boolean, so a missing or null enabled stays null instead of becoming false.
        var enabled: Boolean? = null
        var timeRestrictions: List<TimeRestriction>? = null



        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is skipped, which gives the same null result as an absent
                    // key.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        appliedTimeZone = reader.nextString()
                    }
                }

                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        enabled = reader.nextBoolean()
                    }
                }

                2 -> {
                    // The raw token, null included, goes to timeRestrictionsAdapter, and its
                    // result is stored as is.
                    timeRestrictions = this.timeRestrictionsAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unrecognised keys are consumed whole so the loop stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        // No defaults are involved: an empty object {} gives QuietHours with all three properties
        // null.
        return QuietHours(
                appliedTimeZone = appliedTimeZone,
                enabled = enabled,
                timeRestrictions = timeRestrictions)
    }
}
