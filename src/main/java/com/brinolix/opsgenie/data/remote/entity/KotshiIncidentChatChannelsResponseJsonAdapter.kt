/*
 * Converts IncidentChatChannelsResponse to and from a JSON object whose only known key is
 * "channels", delegating the list elements to the IncidentChatChannel adapter that Moshi supplies.
 * Reading skips unknown keys and requires channels to be present and non-null. Otherwise it throws
 * JsonDataException naming the field and the reader path.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.IncidentChatChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiIncidentChatChannelsResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<IncidentChatChannelsResponse>("KotshiJsonAdapter(IncidentChatChannelsResponse)") {
    private val channelsAdapter: JsonAdapter<List<IncidentChatChannel>> = moshi.adapter(Types.newParameterizedType(List::class.java, IncidentChatChannel::class.java), emptySet(), "channels")

    private val options: JsonReader.Options = JsonReader.Options.of("channels")

    override fun toJson(writer: JsonWriter, value: IncidentChatChannelsResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("channels")
        channelsAdapter.toJson(writer, value.channels)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): IncidentChatChannelsResponse? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var channels: List<IncidentChatChannel>? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any other
            // key, which is then skipped together with its value.
            when (reader.selectName(options)) {
                0 -> channels = channelsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are collected into one builder, created on the first append, so a single
        // exception lists them together.
        var _exception: StringBuilder? = null
        if (channels == null) {
            _exception = _exception.appendNullableError("channels")
        }
        if (null != _exception) {
            _exception.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(_exception.toString())
        }
        // The check above guarantees that channels is non-null here.
        return IncidentChatChannelsResponse(channels = channels!!)
    }

}
