/*
 * Converts DashboardIncidentData to and from a JSON object of four incident counts for Moshi. The
 * counts are carried as strings in both directions. toJson writes them in a fixed order, and
 * fromJson matches keys through options, skips unknown ones and then builds the object with a
 * single constructor call. No field is required, so partial or empty objects decode without error.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiDashboardIncidentDataJsonAdapter() : NamedJsonAdapter<DashboardIncidentData>("KotshiJsonAdapter(DashboardIncidentData)") {
    /**
     * Each name's position is the index selectName reports, which the numbered when branches in
     * fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("criticalIncidentCount", "openIncidentCount", "unreadIncidentCount", "resolvedIncidentCount")


    override fun toJson(writer: JsonWriter, value: DashboardIncidentData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
                .name("criticalIncidentCount").value(value.criticalIncidentCount)
                .name("openIncidentCount").value(value.openIncidentCount)
                .name("unreadIncidentCount").value(value.unreadIncidentCount)
                .name("resolvedIncidentCount").value(value.resolvedIncidentCount)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DashboardIncidentData? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<DashboardIncidentData>()
        }

        // Counts are held as strings: nextString also returns a JSON number in string form, so
        // {"openIncidentCount": 3} yields "3", while a boolean value here makes the reader throw.
        var criticalIncidentCount: String? = null
        var openIncidentCount: String? = null
        var unreadIncidentCount: String? = null
        var resolvedIncidentCount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        // An explicit null is skipped, which leaves the local null, the same
                        // result as an absent key.
                        reader.skipValue()
                    } else {
                        criticalIncidentCount = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        openIncidentCount = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        unreadIncidentCount = reader.nextString()
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        resolvedIncidentCount = reader.nextString()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // must both be skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence check is made, so any count that was not read reaches the constructor as
        // null.
        return DashboardIncidentData(
                criticalIncidentCount = criticalIncidentCount,
                openIncidentCount = openIncidentCount,
                unreadIncidentCount = unreadIncidentCount,
                resolvedIncidentCount = resolvedIncidentCount
        )
    }
}
