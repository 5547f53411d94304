/*
 * Converts WhoIsOnCall objects to and from JSON objects holding a participants array and a
 * schedule object. Both values are delegated to adapters obtained from Moshi at construction.
 * Reading collects the two values and skips unrecognised keys. Before building the result, it
 * throws a JsonDataException naming each value that was missing or null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiWhoIsOnCallJsonAdapter(
  moshi: Moshi
) : NamedJsonAdapter<WhoIsOnCall>("KotshiJsonAdapter(WhoIsOnCall)") {
  /**
   * The element type is built with Types.newParameterizedType so that Moshi resolves an adapter
   * for a List of WhoIsOnCallParticipant rather than a raw List.
   */
  private val participantsAdapter: JsonAdapter<List<WhoIsOnCallParticipant>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WhoIsOnCallParticipant::class.java),
      emptySet(), "participants")

  private val scheduleAdapter: JsonAdapter<WhoIsOnCallSchedule> =
      moshi.adapter(WhoIsOnCallSchedule::class.java, emptySet(), "schedule")

  private val options: JsonReader.Options = JsonReader.Options.of(
    "participants",
    "schedule"
  )

  override fun toJson(writer: JsonWriter, value: WhoIsOnCall?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("participants")
      participantsAdapter.toJson(writer, value.participants)
      writer.name("schedule")
      scheduleAdapter.toJson(writer, value.schedule)
      writer.endObject()
    }
  }

  override fun fromJson(reader: JsonReader): WhoIsOnCall? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<WhoIsOnCall>()
    var _errorBuilder: StringBuilder? = null
    var _participants: List<WhoIsOnCallParticipant>? = null
    var _schedule: WhoIsOnCallSchedule? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here makes the list adapter return null, which the check after the loop
          // reports as a missing participants field; an empty array is accepted.
          _participants = participantsAdapter.fromJson(reader)
        }
        1 -> {
          _schedule = scheduleAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_participants == null) {
      _errorBuilder = _errorBuilder.appendNullableError("participants")
    }
    if (_schedule == null) {
      _errorBuilder = _errorBuilder.appendNullableError("schedule")
    }
    if (_errorBuilder != null) {
      // The reader path is appended so the message shows where in the document the incomplete
      // object sat.
      _errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_errorBuilder.toString())
    }

    return WhoIsOnCall(
        participants = _participants!!,
        schedule = _schedule!!
    )
  }
}
