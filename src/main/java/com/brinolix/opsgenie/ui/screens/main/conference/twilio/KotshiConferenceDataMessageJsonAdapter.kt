/*
 * Converts ConferenceDataMessage to and from JSON with Moshi's streaming reader and writer.
 * Reading matches each key against a fixed option list, keeps the last non-null value seen per
 * field and skips unknown keys. It then throws one combined error if type or message is still
 * missing. Writing emits all three keys in a fixed order.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

class KotshiConferenceDataMessageJsonAdapter : NamedJsonAdapter<ConferenceDataMessage>("KotshiJsonAdapter(ConferenceDataMessage)") {
    /**
     * The position of each name is the index that selectName returns, so reordering these changes
     * which field a key fills.
     */
    private val options = JsonReader.Options.of("type", "message", "dismissedId")


    override fun fromJson(reader: JsonReader): ConferenceDataMessage? {
        // A JSON null yields a null result rather than an error.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var type: String? = null
        var message: String? = null
        var dismissedId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is skipped, so it leaves the field unset, and for type or
                // message it is then reported as missing.
                0 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else type = reader.nextString()
                1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else message = reader.nextString()
                2 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else dismissedId = reader.nextString()
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both missing fields are collected before throwing, e.g. {"dismissedId":"x"} reports type
        // and message in one message.
        var _errorMessage: StringBuilder? = null
        if (type == null) {
            _errorMessage = _errorMessage.appendNullableError("type")
        }
        if (message == null) {
            _errorMessage = _errorMessage.appendNullableError("message")
        }
        if (_errorMessage != null) {
            _errorMessage.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(_errorMessage.toString())
        }
        // The non-null assertions cannot fail because the check above throws if either value is
        // null.
        val _result = ConferenceDataMessage(type = type!!, message = message!!, dismissedId = dismissedId)
        return _result
    }

    override fun toJson(writer: JsonWriter, value: ConferenceDataMessage?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("type")
            writer.value(value.type)
            writer.name("message")
            writer.value(value.message)
            writer.name("dismissedId")
            writer.value(value.dismissedId)
            writer.endObject()
        }
    }
}
