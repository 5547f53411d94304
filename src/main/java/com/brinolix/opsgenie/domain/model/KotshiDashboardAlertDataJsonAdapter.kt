/*
 * Converts DashboardAlertData to and from a JSON object of four string fields for Moshi, without
 * nested adapters. toJson writes the four properties in a fixed order, and fromJson reads them
 * back by name into locals before calling the constructor once. Every field is optional: a missing
 * key, an explicit null or an unknown key never raises an error.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiDashboardAlertDataJsonAdapter : NamedJsonAdapter<DashboardAlertData>("KotshiJsonAdapter(DashboardAlertData)") {
    /**
     * The order of this list fixes the index selectName returns, which the when branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unackedAlertsStr", "openAlertsStr", "criticalAlertsStr", "unSeenAlertsStr")


    override fun toJson(writer: JsonWriter, value: DashboardAlertData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Null properties are passed to the writer as null; this code does not leave them out
        // itself.
        writer.beginObject()
                .name("unackedAlertsStr").value(value.unackedAlertsStr)
                .name("openAlertsStr").value(value.openAlertsStr)
                .name("criticalAlertsStr").value(value.criticalAlertsStr)
                .name("unSeenAlertsStr").value(value.unSeenAlertsStr)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DashboardAlertData? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<DashboardAlertData>()
        }

        // Each local stays null unless its key carries a non-null value, so {} decodes to an
        // object whose four properties are all null.
        var unackedAlertsStr: String? = null
        var openAlertsStr: String? = null
        var criticalAlertsStr: String? = null
        var unSeenAlertsStr: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        unackedAlertsStr = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        openAlertsStr = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        criticalAlertsStr = reader.nextString()
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        unSeenAlertsStr = reader.nextString()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed because selectName leaves an unmatched name unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No required-field check runs, so the constructor receives whatever was read, nulls
        // included.
        return DashboardAlertData(
                unackedAlertsStr = unackedAlertsStr,
                openAlertsStr = openAlertsStr,
                criticalAlertsStr = criticalAlertsStr,
                unSeenAlertsStr = unSeenAlertsStr
        )
    }
}
