/*
 * Converts ServiceEvent to and from a JSON object with nine optional properties. Eight are strings
 * read and written directly on the reader and writer; "status" is handed to a Moshi adapter for
 * ServiceStatusType. fromJson does not check for required keys: an absent key and an explicit JSON
 * null both leave that property null. Unknown keys are skipped, so any subset of the nine keys
 * produces an object.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

class KotshiServiceEventJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ServiceEvent>("KotshiJsonAdapter(ServiceEvent)") {
  /**
   * Only "status" uses a separate adapter; the other eight properties are plain strings.
   */
  private val statusAdapter: JsonAdapter<ServiceStatusType> = moshi.adapter(ServiceStatusType::class.java, setOf(), "status")
  /**
   * The index of each name here (alertId 0 through updatedAt 8) must match the numbered branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alertId", "cancelTime", "createdAt", "description", "eventId", "eventType", "status", "title", "updatedAt")

  override fun toJson(writer: JsonWriter, value: ServiceEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
      // A null string goes through JsonWriter's null handling, so the writer's serializeNulls
      // setting decides whether the key is written at all.
      writer.name("alertId").value(value.alertId)
      writer.name("cancelTime").value(value.cancelTime)
      writer.name("createdAt").value(value.createdAt)
      writer.name("description").value(value.description)
      writer.name("eventId").value(value.eventId)
      writer.name("eventType").value(value.eventType)
      // The status adapter receives the value as it is, including null.
      statusAdapter.toJson(writer.name("status"), value.status)
      writer.name("title").value(value.title)
      writer.name("updatedAt").value(value.updatedAt)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ServiceEvent? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var alertId: String? = null
    var cancelTime: String? = null
    var createdAt: String? = null
    var description: String? = null
    var eventId: String? = null
    var eventType: String? = null
    var status: ServiceStatusType? = null
    var title: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Skipping a null token, rather than assigning it, leaves any value already read for a
          // repeated key. For example, {"alertId":"a","alertId":null} produces alertId "a". Any
          // token that is neither null nor a string makes nextString throw.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else alertId = reader.nextString()
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else cancelTime = reader.nextString()
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else createdAt = reader.nextString()
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else description = reader.nextString()
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else eventId = reader.nextString()
        }
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else eventType = reader.nextString()
        }
        // Unlike the string branches, a null token here is passed to the status adapter, which has
        // to consume it.
        6 -> status = statusAdapter.fromJson(reader)
        7 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else title = reader.nextString()
        }
        8 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else updatedAt = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missing-property check is made, so an empty object {} produces a ServiceEvent with all
    // nine properties null.
    return ServiceEvent(
        alertId = alertId,
        cancelTime = cancelTime,
        createdAt = createdAt,
        description = description,
        eventId = eventId,
        eventType = eventType,
        status = status,
        title = title,
        updatedAt = updatedAt
    )
  }
}
