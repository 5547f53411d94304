/*
 * Converts ScheduleNotification to and from a JSON object with one string key, message. toJson
 * writes that key. fromJson reads it in any key order and skips unknown keys. It throws
 * JsonDataException with the reader path if message is absent or null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiScheduleNotificationJsonAdapter : NamedJsonAdapter<com.brinolix.opsgenie.domain.model.ScheduleNotification>("KotshiJsonAdapter(ScheduleNotification)") {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  @Suppress("UNCHECKED_CAST") override fun toJson(mutableWriter: JsonWriter, value_: com.brinolix.opsgenie.domain.model.ScheduleNotification?) {
    if (value_ == null) {
      mutableWriter.nullValue()
      return
    }
    var writer = mutableWriter
    writer = writer.beginObject()
    writer.name("message")
    writer.value(value_.message)
    writer = writer.endObject()
  }

  @Suppress("UNCHECKED_CAST") override fun fromJson(mutableReader: JsonReader): com.brinolix.opsgenie.domain.model.ScheduleNotification?
      {
    if (mutableReader.peek() === JsonReader.Token.NULL) {
      return mutableReader.nextNull<com.brinolix.opsgenie.domain.model.ScheduleNotification>()
    }
    var reader = mutableReader
    var mutableMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is consumed without storing anything, so {"message": null} fails the same
        // way as {}.
        0 -> if (reader.peek() === JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          mutableMessage = reader.nextString()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var errorBuilder: StringBuilder? = null
    if (mutableMessage == null) {
      errorBuilder = errorBuilder.appendNullableError("message")
    }
    // The reader path is appended so that the message shows where in the document the object sat.
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(errorBuilder.toString())
    }
    return ScheduleNotification(
      message = mutableMessage!!
    )
  }
}
