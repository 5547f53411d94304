/*
 * Converts Destination values to and from JSON objects with the keys enabled, id, to and source.
 * Reading treats a JSON null like an absent key, keeps the last non-null value for each key and
 * skips unknown keys. enabled, id and to are required, and all missing ones are reported together
 * in one JsonDataException. source is optional and stays null when absent.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiDestinationJsonAdapter : NamedJsonAdapter<Destination>("KotshiJsonAdapter(Destination)") {
  private val options: JsonReader.Options =
      JsonReader.Options.of("enabled", "id", "to", "source")

  override fun toJson(writer: JsonWriter, value: Destination?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("enabled").value(value.enabled)
    writer.name("id").value(value.id)
    writer.name("to").value(value.to)
    writer.name("source").value(value.source)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Destination? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    var _enabled: Boolean = false
    // enabled is a primitive whose default false is also a valid value, so only this flag records
    // whether the key was actually read.
    var _enabledSet: Boolean = false
    var _id: String? = null
    var _to: String? = null
    var _source: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // A repeated key overwrites the earlier value, so true followed by false ends as
            // false.
            _enabled = reader.nextBoolean()
            _enabledSet = true
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            _id = reader.nextString()
          }
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            _to = reader.nextString()
          }
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            _source = reader.nextString()
          }
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a"} fails with one message naming both enabled and to, followed by the
    // reader path.
    var _error: StringBuilder? = null
    if (!_enabledSet) {
      _error = _error.appendNullableError("enabled")
    }
    if (_id == null) {
      _error = _error.appendNullableError("id")
    }
    if (_to == null) {
      _error = _error.appendNullableError("to")
    }
    if (_error != null) {
      _error.append(" (at path ").append(reader.path).append(')')
      val message = _error.toString()
      throw JsonDataException(message)
    }
    // The !! calls cannot fail here because the checks above throw whenever id or to is null.
    return Destination(
      enabled = _enabled,
      id = _id!!,
      to = _to!!,
      source = _source
    )
  }
}
