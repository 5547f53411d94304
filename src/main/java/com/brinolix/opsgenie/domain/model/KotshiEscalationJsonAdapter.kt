/*
 * Converts Escalation values to and from JSON objects with the required string keys id and name.
 * Reading ignores JSON nulls and unknown keys and keeps the last non-null value for a repeated
 * key. If id or name is still missing, it throws one JsonDataException naming each missing key,
 * with the reader path.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiEscalationJsonAdapter
    : NamedJsonAdapter<Escalation>("KotshiJsonAdapter(Escalation)") {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  override fun toJson(writer: JsonWriter, value: Escalation?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id").value(value.id)
    writer.name("name").value(value.name)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Escalation? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    var _id: String? = null
    var _name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            _id = reader.nextString()
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            _name = reader.nextString()
          }
        }
        else -> {
          // selectName leaves an unknown key unconsumed, so both its name and its value are
          // skipped to reach the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var _error: StringBuilder? = null
    if (_id == null) {
      _error = _error.appendNullableError("id")
    }
    if (_name == null) {
      _error = _error.appendNullableError("name")
    }
    if (_error != null) {
      _error.append(" (at path ").append(reader.path).append(')')
      val message = _error.toString()
      throw JsonDataException(message)
    }
    // This line is reached only when both checks pass, so the !! assertions cannot throw.
    // {"id":"e1","name":null} stops earlier with a message naming name.
    return Escalation(
      id = _id!!,
      name = _name!!
    )
  }
}
