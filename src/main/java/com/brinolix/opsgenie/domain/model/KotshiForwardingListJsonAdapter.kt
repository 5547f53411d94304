/*
 * Converts ForwardingList objects to and from JSON, passing the forwardings array to Moshi's
 * adapter for List<Forwarding>, which resolves the element adapter. Every property is optional:
 * absent or null keys leave it null, and no field is validated.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import se.ansman.kotshi.NamedJsonAdapter

class KotshiForwardingListJsonAdapter(moshi: Moshi) :
        NamedJsonAdapter<ForwardingList>("KotshiJsonAdapter(ForwardingList)") {

    /**
     * Types.newParameterizedType builds the full List<Forwarding> type, so Moshi can choose a
     * collection adapter that knows the element type.
     */
    private val forwardingsAdapter = moshi.adapter<List<Forwarding>>(Types.newParameterizedType(List::class.java, Forwarding::class.java), emptySet<Annotation>(), "forwardings")


    private val options = JsonReader.Options.of("forwardings", "timeZone", "userId")

    override fun toJson(writer: JsonWriter, value: ForwardingList?) {
        if (value === null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("forwardings")
        forwardingsAdapter.toJson(writer, value.forwardings)
        writer.name("timeZone").value(value.timeZone)
        writer.name("userId").value(value.userId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ForwardingList? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull<ForwardingList>()
        }
        reader.beginObject()
        var forwardings: List<Forwarding>? = null
        var timeZone: String? = null
        var userId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Whatever the list adapter returns replaces any earlier value from a repeated
                // key.
                0 -> forwardings = forwardingsAdapter.fromJson(reader)
                1 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        timeZone = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        userId = reader.nextString()
                    }
                }
                -1 -> {
                    // Skipping both the unmatched name and its value lets extra keys pass without
                    // an error and keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ForwardingList(
            forwardings = forwardings,
            timeZone = timeZone,
            userId = userId
        )
    }
}
