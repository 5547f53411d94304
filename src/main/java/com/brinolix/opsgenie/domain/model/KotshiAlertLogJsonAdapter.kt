/*
 * Converts AlertLog objects to and from JSON. The three string keys are handled directly, and
 * dateTime and logType go through Moshi sub-adapters. No key is required, so any object, even {},
 * yields an AlertLog whose unread properties are null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiAlertLogJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AlertLog>("KotshiJsonAdapter(AlertLog)") {
  private val dateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, kotlin.collections.emptySet(), "dateTime")

  private val logTypeAdapter: JsonAdapter<AlertLogType> = moshi.adapter(AlertLogType::class.java, kotlin.collections.emptySet(), "logType")

  /**
   * Positions here are the indices selectName returns, so they must line up with the `when`
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("log", "createdAt", "ownerName", "dateTime", "logType")

  override fun toJson(writer: JsonWriter, value: AlertLog?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("log").value(value.log)
    writer.name("createdAt").value(value.createdAt)
    writer.name("ownerName").value(value.ownerName)
    writer.name("dateTime")
    dateTimeAdapter.toJson(writer, value.dateTime)
    writer.name("logType")
    logTypeAdapter.toJson(writer, value.logType)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AlertLog? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var _log: String? = null
    var _createdAt: String? = null
    var _ownerName: String? = null
    var _dateTime: DateTime? = null
    var _logType: AlertLogType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is skipped, so the local keeps any earlier value for a duplicate key.
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _log = reader.nextString()
        }
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _createdAt = reader.nextString()
        }
        2 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _ownerName = reader.nextString()
        }
        // The sub-adapter receives null tokens too, so it alone decides how "dateTime": null is
        // read.
        3 -> _dateTime = dateTimeAdapter.fromJson(reader)
        4 -> _logType = logTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence check is made here, so each missing key simply arrives as null.
    return AlertLog(log = _log, createdAt = _createdAt, ownerName =
        _ownerName, dateTime = _dateTime, logType = _logType)
  }
}
