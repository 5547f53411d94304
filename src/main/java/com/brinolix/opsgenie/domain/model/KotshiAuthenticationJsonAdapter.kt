/*
 * Converts Authentication to and from JSON objects with the keys "type" and "url" using Moshi.
 * toJson writes null for a null value and otherwise writes both keys, delegating type to Moshi's
 * AuthenticationType adapter. fromJson accepts keys in any order and skips unknown ones.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

class KotshiAuthenticationJsonAdapter(moshi: Moshi) : NamedJsonAdapter<Authentication>("KotshiJsonAdapter(Authentication)") {
    private val authenticationTypeAdapter = moshi.adapter(AuthenticationType::class.java)
    /**
     * Indices 0 and 1 match the branches in fromJson, so reordering these names would swap the
     * fields.
     */
    private val options = JsonReader.Options.of("type", "url")

    override fun toJson(writer: JsonWriter, value: Authentication?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type")
        authenticationTypeAdapter.toJson(writer, value.type)
        writer.name("url")
        writer.value(value.url)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Authentication? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var _type: AuthenticationType? = null
        var _url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _type = authenticationTypeAdapter.fromJson(reader)
                // An explicit JSON null is skipped, leaving url null exactly as if the key were
                // absent.
                1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _url = reader.nextString()
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var _error: StringBuilder? = null
        // Type is required: a missing key, or a value the type adapter reads as null, produces an
        // error.
        if (_type == null) {
            _error = _error.appendNullableError("type")
        }
        if (_error != null) {
            // For {"url":"x"} the message names "type" and ends with " (at path $)".
            throw JsonDataException(_error.append(" (at path ").append(reader.path).append(')').toString())
        }
        // The !! cannot throw here, because a null type already raised an exception above.
        return Authentication(
            type = _type!!,
                    url = _url
        )
    }

}
