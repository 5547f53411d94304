/*
 * Converts CreateAlertResponse to and from a JSON object whose "alertDetailsDTO" key holds the
 * alert and whose "discardReasons" key holds a string. Reading walks the object once and matches
 * keys by index against a fixed option list. The alert itself is handed to an Alert adapter
 * obtained from Moshi. Neither field is required, so a missing key simply leaves that property
 * null.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.Alert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

class KotshiCreateAlertResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<CreateAlertResponse>("KotshiJsonAdapter(CreateAlertResponse)") {
    /**
     * The order here matters: selectName returns 0 for "alertDetailsDTO" and 1 for
     * "discardReasons", and the when in fromJson depends on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alertDetailsDTO", "discardReasons")
    private val alertAdapter: JsonAdapter<Alert> = moshi.adapter(Alert::class.java, kotlin.collections.emptySet(), "alert")

    override fun toJson(writer: JsonWriter, value: CreateAlertResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("alertDetailsDTO")
        alertAdapter.toJson(writer, value.alert)
        
        writer.name("discardReasons")
        writer.value(value.discardReasons)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CreateAlertResponse? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<CreateAlertResponse?>()
        }

        var alert: Alert? = null
        var discardReasons: String? = null

        reader.beginObject()
        kotshi@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier alert with whatever the adapter returns
                // for the later one.
                0 -> alert = alertAdapter.fromJson(reader)
                1 -> {
                    // A JSON null leaves any previously read value in place
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        discardReasons = reader.nextString()
                    }
                }
                else -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped before the loop can reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateAlertResponse(
            alert = alert,
            discardReasons = discardReasons
        )
    }
}
