/*
 * Converts IncidentStatusPageUpdateEntry to and from a JSON object with four required string keys:
 * id, message, description and createdAt. toJson writes them in that order. fromJson accepts them
 * in any order, skips unknown keys, and treats a JSON null the same as a missing key. Once the
 * object is consumed, every missing key is added to one error message and a single
 * JsonDataException is thrown, so the entry is built only when all four are present.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

/** JsonAdapter for [IncidentStatusPageUpdateEntry] */
internal class KotshiIncidentStatusPageUpdateEntryJsonAdapter : NamedJsonAdapter<IncidentStatusPageUpdateEntry>("KotshiJsonAdapter(IncidentStatusPageUpdateEntry)") {
  /**
   * The selectName indexes 0 to 3 in fromJson follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "message", "description",
      "createdAt")

  override fun toJson(writer: JsonWriter, value: IncidentStatusPageUpdateEntry?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
        .name("id")
        .value(value.id)
        .name("message")
        .value(value.message)
        .name("description")
        .value(value.description)
        .name("createdAt")
        .value(value.createdAt)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): IncidentStatusPageUpdateEntry? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<IncidentStatusPageUpdateEntry>()
    }
    reader.beginObject()
    var id: String? = null
    var message: String? = null
    var description: String? = null
    var createdAt: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null id is skipped rather than read, which leaves id null so the check after the loop
        // reports it.
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          id = reader.nextString()
        }
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          message = reader.nextString()
        }
        2 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          description = reader.nextString()
        }
        3 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          createdAt = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before validation, so every missing key can be reported in one
    // message.
    reader.endObject()
    var error: java.lang.StringBuilder? = null
    // E.g. {"id":"a","message":null} fails naming message, description and createdAt, with the
    // reader path appended.
    if (id == null) {
      error = error.appendNullableError("id")
    }
    if (message == null) {
      error = error.appendNullableError("message")
    }
    if (description == null) {
      error = error.appendNullableError("description")
    }
    if (createdAt == null) {
      error = error.appendNullableError("createdAt")
    }
    if (error != null) {
      error.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(error.toString())
    }
    IncidentStatusPageUpdateEntry.CREATOR
    // The !! operators hold because the block above throws whenever any of the four values is
    // null.
    return IncidentStatusPageUpdateEntry(
        id = id!!,
        message = message!!,
        description = description!!,
        createdAt = createdAt!!
    )
  }
}
