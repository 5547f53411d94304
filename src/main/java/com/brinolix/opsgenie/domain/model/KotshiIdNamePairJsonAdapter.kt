/*
 * Reads and writes IdNamePair as a flat JSON object with an optional string id and name. It needs
 * no other adapters, so it takes no Moshi instance.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import se.ansman.kotshi.NamedJsonAdapter

class KotshiIdNamePairJsonAdapter :
        NamedJsonAdapter<IdNamePair>("KotshiJsonAdapter(IdNamePair)") {


    /**
     * Indices 0 and 1 select the id and name branches in fromJson.
     */
    private val options = JsonReader.Options.of("id", "name")

    override fun toJson(writer: JsonWriter, value: IdNamePair?) {
        if (value === null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id").value(value.id)
        writer.name("name").value(value.name)
        writer.endObject()
    }

    /**
     * Nothing is required. A missing or null key leaves its property null, so an empty object {}
     * yields an IdNamePair with both fields null.
     */
    override fun fromJson(reader: JsonReader): IdNamePair? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull<IdNamePair>()
        }
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        id = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        name = reader.nextString()
                    }
                }
                -1 -> {
                    // Both the unmatched name and its value are skipped so that reading resumes at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return IdNamePair(
            id = id,
            name = name
        )
    }
}
