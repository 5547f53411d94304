/*
 * Converts VideoConferenceSession objects to and from JSON objects with Moshi, keeping no state
 * between calls apart from the CallType adapter looked up at construction. fromJson reads nine
 * optional keys in any order and calls the constructor with every property named, so a missing or
 * null key gives null rather than any declared default, and no key is ever rejected as missing.
 * toJson writes all nine keys in the order of the options list.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

class KotshiVideoConferenceSessionJsonAdapter(moshi: Moshi) : NamedJsonAdapter<VideoConferenceSession>("KotshiJsonAdapter(VideoConferenceSession)") {

  /**
   * The option order sets the indices that fromJson's when branches match on, so the two must be
   * kept in step when a key is added or moved.
   */
  private val options = JsonReader.Options.of("conferenceRoomName",
      "conferenceCallNumber",
      "entityId",
      "alertTinyId",
      "sessionId",
      "startTime",
      "endTime",
      "type",
      "numberOfParticipants")

  private val typeAdapter = moshi.adapter<CallType>(CallType::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): VideoConferenceSession? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<VideoConferenceSession>()
    }

    reader.beginObject()
    var conferenceRoomName: String? = null
    var conferenceCallNumber: String? = null
    var entityId: String? = null
    var alertTinyId: String? = null
    var sessionId: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var type: CallType? = null
    var numberOfParticipants: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            conferenceRoomName = reader.nextString()
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            conferenceCallNumber = reader.nextString()
          }
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            entityId = reader.nextString()
          }
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            alertTinyId = reader.nextString()
          }
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            sessionId = reader.nextString()
          }
        }
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            startTime = reader.nextString()
          }
        }
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            endTime = reader.nextString()
          }
        }
        // type takes whatever typeAdapter yields for the token, JSON null included, without the
        // null check the other keys use.
        7 -> type = typeAdapter.fromJson(reader)
        8 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextInt fails on values that are not whole numbers within Int range, such as 2.5,
            // rather than rounding them.
            numberOfParticipants = reader.nextInt()
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every parameter is passed explicitly, so any defaults declared on VideoConferenceSession
    // never apply to parsed objects.
    return VideoConferenceSession(
        conferenceRoomName = conferenceRoomName,
        conferenceCallNumber = conferenceCallNumber,
        entityId = entityId,
        alertTinyId = alertTinyId,
        sessionId = sessionId,
        startTime = startTime,
        endTime = endTime,
        type = type,
        numberOfParticipants = numberOfParticipants)
  }

  override fun toJson(writer: JsonWriter, value: VideoConferenceSession?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("conferenceRoomName")
      // A null string is written as a JSON null, or the key is dropped when the writer does not
      // serialize nulls.
      writer.value(value.conferenceRoomName)
      writer.name("conferenceCallNumber")
      writer.value(value.conferenceCallNumber)
      writer.name("entityId")
      writer.value(value.entityId)
      writer.name("alertTinyId")
      writer.value(value.alertTinyId)
      writer.name("sessionId")
      writer.value(value.sessionId)
      writer.name("startTime")
      writer.value(value.startTime)
      writer.name("endTime")
      writer.value(value.endTime)
      writer.name("type")
      typeAdapter.toJson(writer, value.type)
      writer.name("numberOfParticipants")
      // The cast selects JsonWriter's value(Number?) overload, since no overload takes a nullable
      // Int; a null count goes through that overload as a null.
      writer.value(value.numberOfParticipants as Number?)
      writer.endObject()
    }
  }
}
