/*
 * Converts PostmortemTimelineId to and from a JSON object holding one required string key, "id".
 * Unknown keys are skipped on read. An absent or null id makes fromJson throw a JsonDataException
 * that includes the reader's path.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

class KotshiPostmortemTimelineIdJsonAdapter() : NamedJsonAdapter<PostmortemTimelineId>(
    "KotshiJsonAdapter(PostmortemTimelineId)"
) {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    override fun toJson(writer: JsonWriter, value: PostmortemTimelineId?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id").value(value.id)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PostmortemTimelineId? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()

        var id: String?=null
        var error: StringBuilder? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null id is consumed but not assigned, so it fails the required check below
                    // just like a missing key.
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue()
                    else id = reader.nextString()
                    
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name was already consumed, so this skips its value, including
                    // whole nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        if (id == null) {
            error = error.appendNullableError("id")
        }
        
        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        }

        // The cast holds because a null id has already thrown above.
        return PostmortemTimelineId(
            id = id as String
        )
    }
}
