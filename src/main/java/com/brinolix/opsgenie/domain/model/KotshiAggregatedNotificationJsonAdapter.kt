/*
 * Serializes AggregatedNotification as a JSON object with one required string, message, and parses
 * it back with Moshi. When reading, message may appear anywhere among other keys, and those other
 * keys are ignored.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

/**
 * JsonAdapter for [AggregatedNotification].
 */
internal class KotshiAggregatedNotificationJsonAdapter : NamedJsonAdapter<AggregatedNotification>("KotshiJsonAdapter(AggregatedNotification)") {
    /**
     * With a single entry, selectName gives 0 for message and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    override fun toJson(writer: JsonWriter, value: AggregatedNotification?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
                .name("message").value(value.message)
                .endObject()
    }

    override fun fromJson(reader: JsonReader): AggregatedNotification? {
        // A JSON null input returns null instead of an object.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        reader.beginObject()
        var error: StringBuilder? = null
        var _message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is skipped and then treated the same as a missing message.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _message = reader.nextString()
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing or null message ends in an exception whose text includes the reader path.
        if (_message == null) {
            error = error.appendNullableError("message")
        }
        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        }
        return AggregatedNotification(
            message = _message!!
        )
    }
}
