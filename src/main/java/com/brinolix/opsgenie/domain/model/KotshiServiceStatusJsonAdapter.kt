/*
 * Reads and writes ServiceStatus as a JSON object with "count" and "events", passing the list to
 * an events adapter from Moshi and skipping any other keys. Neither property is required, so an
 * empty object yields a ServiceStatus whose count and events are both null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

class KotshiServiceStatusJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ServiceStatus>("KotshiJsonAdapter(ServiceStatus)") {
    private val eventsAdapter: JsonAdapter<List<ServiceEvent>> = moshi.adapter(Types.newParameterizedType(List::class.java, ServiceEvent::class.java), emptySet(), "events")

    /**
     * Index 0 is "count" and 1 is "events", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "count",
            "events")

    override fun toJson(writer: JsonWriter, value: com.brinolix.opsgenie.domain.model.ServiceStatus?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.apply {
            beginObject()
            name("count").value(value.count)
            name("events")
            eventsAdapter.toJson(this, value.events)
            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): com.brinolix.opsgenie.domain.model.ServiceStatus? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var count : Int? = null
        var events : List<ServiceEvent>? = null

        reader.apply {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // nextInt throws if the number is not an integer that fits in an Int, such
                        // as 2.5; a null is skipped and count stays null.
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else count = reader.nextInt()
                    }
                    1 -> {
                        // Null tokens are handed to the events adapter rather than skipped here.
                        events = eventsAdapter.fromJson(this)
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }

        return ServiceStatus(count = count, events = events)
    }
}
