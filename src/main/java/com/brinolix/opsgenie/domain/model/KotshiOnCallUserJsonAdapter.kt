/*
 * Converts OnCallUser to and from a JSON object holding two string members, id and fullName, with
 * no other adapters involved. Reading skips unknown members and treats a JSON null like an absent
 * member. Afterwards both fields are required, and a missing one makes the read throw a
 * JsonDataException that names it and gives the reader path.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiOnCallUserJsonAdapter() :
    NamedJsonAdapter<OnCallUser>("KotshiJsonAdapter(OnCallUser)") {


    /**
     * selectName returns 0 for id and 1 for fullName, by position in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fullName")

    override fun toJson(writer: JsonWriter, value: OnCallUser?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        with(writer) {
            name("id")
            value(value.id)

            name("fullName")
            value(value.fullName)
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OnCallUser? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var id: String? = null
        var fullName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Skipping the null leaves id null, so it is reported as missing after the
                    // loop.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        id = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        fullName = reader.nextString()
                    }
                }
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext would land
                    // mid-member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var errorBuilder: StringBuilder? = null
        // Errors build up in the order id, then fullName, so an empty object yields one message
        // naming both.
        if (id == null) {
            errorBuilder = errorBuilder.appendNullableError("id")
        }

        if (fullName == null) {
            errorBuilder = errorBuilder.appendNullableError("fullName")
        }

        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }

        // The non-null assertions hold because any null case has already thrown.
        return OnCallUser(
                id = id!!, fullName = fullName!!
        )
    }
}
