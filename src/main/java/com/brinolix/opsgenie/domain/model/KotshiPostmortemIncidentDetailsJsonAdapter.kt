/*
 * Converts PostmortemIncidentDetails to and from JSON objects with the string keys id, tinyId and
 * message. Writing emits the three keys in a fixed order. Reading requires all three, skips
 * unknown keys, and throws a single JsonDataException that lists every key left missing or null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

public class KotshiPostmortemIncidentDetailsJsonAdapter : NamedJsonAdapter<PostmortemIncidentDetails>("KotshiJsonAdapter(PostmortemIncidentDetails)") {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "tinyId", "message")

  public override fun toJson(writer: JsonWriter, value: PostmortemIncidentDetails?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id")
    writer.value(value.id)
    writer.name("tinyId")
    writer.value(value.tinyId)
    writer.name("message")
    writer.value(value.message)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): PostmortemIncidentDetails? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var id: String? = null
    var tinyId: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 to 2 follow the order of options, so that list and these branches must change
      // together.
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
          tinyId = reader.nextString()
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          message = reader.nextString()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are collected first, so an object with only "message" reports both id and
    // tinyId at once, followed by the reader path.
    var exception: StringBuilder? = null
    if (id == null) {
      exception = exception.appendNullableError("id")
    }
    if (tinyId == null) {
      exception = exception.appendNullableError("tinyId")
    }
    if (message == null) {
      exception = exception.appendNullableError("message")
    }
    if (exception != null) {
      exception.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(exception.toString())
    }
    // Reached only when all three values are non-null, since any null has already thrown.
    return PostmortemIncidentDetails(id!!, tinyId!!, message!!)
  }
}
