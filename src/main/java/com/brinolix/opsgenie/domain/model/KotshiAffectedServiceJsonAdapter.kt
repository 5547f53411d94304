/*
 * Reads and writes AffectedService as a JSON object with Moshi, holding two required strings, id
 * and name. fromJson accepts the keys in any order and ignores keys it does not know. It throws
 * one JsonDataException that names every field that is missing or null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

/**
 * JsonAdapter for [AffectedService].
 */
internal class KotshiAffectedServiceJsonAdapter : NamedJsonAdapter<AffectedService>("KotshiJsonAdapter(AffectedService)") {
    /**
     * The position in this list is the index that selectName returns: 0 is id and 1 is name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id","name")

    override fun toJson(writer: JsonWriter, value: AffectedService?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
                .name("id").value(value.id)
                .name("name").value(value.name)
                .endObject()
    }

    override fun fromJson(reader: JsonReader): AffectedService? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        reader.beginObject()
        var error: StringBuilder? = null
        var _id: String? = null
        var _name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is skipped, so the field stays null and is later reported
                    // as missing. A repeated key keeps its last non-null value.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _id = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _name = reader.nextString()
                    }
                }
                -1 -> {
                    // An unknown key is consumed along with its value, so parsing goes on with the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run before any throw, so an object with neither key yields one exception
        // that names both id and name.
        if (_id == null) {
            error = error.appendNullableError("id")
        }
        if (_name == null) {
            error = error.appendNullableError("name")
        }
        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        }
        return AffectedService(
            id = _id!!,
            name = _name!!
        )
    }
}
