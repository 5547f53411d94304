/*
 * Converts PostmortemICCSession to and from JSON objects with four string keys: id, metadataId,
 * roomName and sessionTime. sessionTime is kept as plain text and is not parsed. Reading requires
 * all four keys. Any that are absent or null are collected and reported together in one
 * JsonDataException, and only when none are missing is the session built.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

public class KotshiPostmortemICCSessionJsonAdapter : NamedJsonAdapter<PostmortemICCSession>("KotshiJsonAdapter(PostmortemICCSession)") {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "metadataId", "roomName",
      "sessionTime")

  public override fun toJson(writer: JsonWriter, value: PostmortemICCSession?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id")
    writer.value(value.id)
    writer.name("metadataId")
    writer.value(value.metadataId)
    writer.name("roomName")
    writer.value(value.roomName)
    writer.name("sessionTime")
    writer.value(value.sessionTime)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): PostmortemICCSession? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    // Every field is a reference type, so null doubles as "not read". A JSON null is skipped,
    // which means it is treated the same as a missing key.
    var id: String? = null
    var metadataId: String? = null
    var roomName: String? = null
    var sessionTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index from selectName follows the order of options, so reordering those names would
      // misroute the values into the wrong variables.
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          id = reader.nextString()
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          metadataId = reader.nextString()
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          roomName = reader.nextString()
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          sessionTime = reader.nextString()
        }
        -1 -> {
          // Unknown keys are skipped, name and value, so unexpected fields do not fail the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run after the whole object has been read, so an input with only "id" reports
    // metadataId, roomName and sessionTime in a single message.
    var exception: StringBuilder? = null
    if (id == null) {
      exception = exception.appendNullableError("id")
    }
    if (metadataId == null) {
      exception = exception.appendNullableError("metadataId")
    }
    if (roomName == null) {
      exception = exception.appendNullableError("roomName")
    }
    if (sessionTime == null) {
      exception = exception.appendNullableError("sessionTime")
    }
    if (exception != null) {
      exception.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(exception.toString())
    }
    // The !! operators cannot fail, because the block above throws whenever any of the four values
    // is null.
    return PostmortemICCSession(id!!, metadataId!!, roomName!!, sessionTime!!)
  }
}
