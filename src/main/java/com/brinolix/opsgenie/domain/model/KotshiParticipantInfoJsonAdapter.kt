/*
 * Converts ParticipantInfo to and from a JSON object with string members id and fullName, without
 * delegating to other adapters. Unknown members are skipped, and a JSON null is read as if the
 * member were absent. Both properties are then required; if either is missing, a single
 * JsonDataException lists the missing names followed by the reader path.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiParticipantInfoJsonAdapter() :
    NamedJsonAdapter<ParticipantInfo>("KotshiJsonAdapter(ParticipantInfo)") {


    /**
     * These indexes drive the when branches below: 0 reads id and 1 reads fullName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fullName")

    override fun toJson(writer: JsonWriter, value: ParticipantInfo?) {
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

    override fun fromJson(reader: JsonReader): ParticipantInfo? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var id: String? = null
        var fullName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        id = reader.nextString()
                    }
                }
                1 -> {
                    // A null is consumed with skipValue so the reader moves past it while fullName
                    // stays null.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        fullName = reader.nextString()
                    }
                }
                -1 -> {
                    // Unrecognised members are dropped entirely, which lets extra fields in the
                    // input pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var errorBuilder: StringBuilder? = null
        // Nothing is thrown until both fields are checked, so the message covers every missing
        // member at once.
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

        return ParticipantInfo(
                id = id!!, fullName = fullName!!
        )
    }
}
