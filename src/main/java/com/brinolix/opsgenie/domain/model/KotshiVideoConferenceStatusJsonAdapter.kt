/*
 * Converts VideoConferenceStatus objects to and from JSON objects with the keys status, sessionId,
 * entityId and session. The nested status and session values go through adapters obtained from the
 * Moshi instance at construction, while the two id strings are read and written directly. fromJson
 * matches keys against a prebuilt options table and collects the field values in locals. It builds
 * the object only after the closing brace, and fails when status is absent or null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiVideoConferenceStatusJsonAdapter(
  moshi: Moshi
) : NamedJsonAdapter<VideoConferenceStatus>("KotshiJsonAdapter(VideoConferenceStatus)") {
  private val statusAdapter: JsonAdapter<VideoStatus> = moshi.adapter(VideoStatus::class.java,
      emptySet(), "status")

  private val sessionAdapter: JsonAdapter<VideoConferenceSession?> =
      moshi.adapter(VideoConferenceSession::class.java, emptySet(), "session")

  /**
   * Each key's position here is the index selectName returns, so the when-branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "status",
    "sessionId",
    "entityId",
    "session"
  )

  override fun toJson(writer: JsonWriter, value: VideoConferenceStatus?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("status")
      statusAdapter.toJson(writer, value.status)
      writer.name("sessionId").value(value.sessionId)
      writer.name("entityId").value(value.entityId)
      writer.name("session")
      sessionAdapter.toJson(writer, value.session)
      writer.endObject()
    }
  }

  override fun fromJson(reader: JsonReader): VideoConferenceStatus? {
    // A JSON null at the top level yields a null result instead of an object.
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<VideoConferenceStatus>()
    var _errorBuilder: StringBuilder? = null
    var _status: VideoStatus? = null
    var sessionId: String? = null
    var entityId: String? = null
    var session: VideoConferenceSession? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _status = statusAdapter.fromJson(reader)
        }
        1 -> {
          // A JSON null for this key is skipped and leaves any earlier value in place, so with
          // duplicate keys {"sessionId":"a","sessionId":null} still gives "a".
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            sessionId = reader.nextString()
          }
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            entityId = reader.nextString()
          }
        }
        3 -> session = sessionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // status is the only required field; the other three stay null when missing.
    if (_status == null) {
      _errorBuilder = _errorBuilder.appendNullableError("status")
    }
    if (_errorBuilder != null) {
      _errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_errorBuilder.toString())
    }

    return VideoConferenceStatus(
        status = _status!!,
        sessionId = sessionId,
        entityId = entityId,
        session = session
    )
  }
}
