/*
 * Converts AlertIdentifier to and from JSON with Moshi, pairing a qualifier string with an
 * AlertIdentifierType. The type is delegated to a nested adapter taken from the Moshi instance at
 * construction, so a type adapter must be available there. fromJson accepts any key order and
 * ignores unknown keys. It throws once, listing every missing field.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

/**
 * JsonAdapter for [AlertIdentifier].
 */
internal class KotshiAlertIdentifierJsonAdapter constructor(moshi: Moshi) : NamedJsonAdapter<AlertIdentifier>("KotshiJsonAdapter(AlertIdentifier)") {
    /**
     * Looked up once at construction with an empty annotation set, so every call reuses this same
     * adapter.
     */
    private val typeAdapter: JsonAdapter<AlertIdentifierType> = moshi.adapter(AlertIdentifierType::class.java, kotlin.collections.emptySet(), "type")
    private val options: JsonReader.Options = JsonReader.Options.of("qualifier","type")

    override fun toJson(writer: JsonWriter, value: AlertIdentifier?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
                .name("qualifier").value(value.qualifier)
                .name("type")
        // The name "type" has already been written, so the nested adapter must write exactly one
        // value here to keep the object well-formed.
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AlertIdentifier? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        reader.beginObject()
        var error: StringBuilder? = null
        var _qualifier: String? = null
        var _type: AlertIdentifierType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _qualifier = reader.nextString()
                    }
                }
                1 -> {
                    // Unlike qualifier, nulls are not filtered here: the nested adapter gets the
                    // token as it is, and a null result is caught by the check below.
                    _type = typeAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (_qualifier == null) {
            error = error.appendNullableError("qualifier")
        }
        // A missing type key and a null from the type adapter are both reported as a missing type.
        if (_type == null) {
            error = error.appendNullableError("type")
        }
        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        }
        return AlertIdentifier(
            qualifier = _qualifier!!,
            type = _type!!
        )
    }
}
