/*
 * Converts ServiceEventUpdate to and from a JSON object with an integer "count" and an "events"
 * list of ServiceStatusUpdate, which is handled by a Moshi list adapter. Both properties are
 * optional: fromJson never reports missing keys, and absent or null values become null. Unknown
 * keys are skipped.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

class KotshiServiceEventUpdateJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ServiceEventUpdate>("KotshiJsonAdapter(ServiceEventUpdate)") {
  private val eventsAdapter: JsonAdapter<List<ServiceStatusUpdate>> = moshi.adapter(Types.newParameterizedType(List::class.java, ServiceStatusUpdate::class.java), setOf(), "events")
  private val options: JsonReader.Options = JsonReader.Options.of("count", "events")

  override fun toJson(writer: JsonWriter, value: ServiceEventUpdate?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
      // The count is written as a JSON number or as null; the value is not checked against the
      // size of events.
      writer.name("count").value(value.count)
      eventsAdapter.toJson(writer.name("events"), value.events)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ServiceEventUpdate? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var count: Int? = null
    var events: List<ServiceStatusUpdate>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // nextInt throws for a number such as 2.5 or one outside the Int range, so a malformed
          // count fails the whole parse.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else count = reader.nextInt()
        }
        // The list adapter consumes the value itself, including a null token.
        1 -> events = eventsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The count and the events list are independent, so a response can contain either one, both or
    // neither.
    return ServiceEventUpdate(
        count = count,
        events = events
    )
  }
}
