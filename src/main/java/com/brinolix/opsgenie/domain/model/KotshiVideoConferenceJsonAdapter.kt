/*
 * Converts VideoConference objects to and from JSON objects with Moshi. fromJson reads seven
 * optional keys in any order, taking strings directly and detail and status through adapters from
 * the Moshi instance, and never rejects a missing or null value. Each key seen clears its bit in
 * mask0. If all seven keys appeared, the plain constructor is used; otherwise a reflectively
 * found, cached default-arguments constructor lets the absent properties take their declared
 * defaults. toJson writes all seven keys in a fixed order.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter

class KotshiVideoConferenceJsonAdapter(moshi: Moshi) : NamedJsonAdapter<VideoConference>("KotshiJsonAdapter(VideoConference)") {

  private val options = JsonReader.Options.of("entityId",
      "conferenceCallSetupId",
      "conferenceRoomName",
      "sessionId",
      "message",
      "detail",
      "status")

  private val detailAdapter = moshi.adapter<TwilioVideoConferenceDetail>(TwilioVideoConferenceDetail::class.java, emptySet(), "detail")

  private val statusAdapter = moshi.adapter<VideoStatus>(VideoStatus::class.java, emptySet(), "status")

  /**
   * Holds the cached reflective constructor; it is volatile so a lookup stored by one thread is
   * visible to others.
   */
  @Volatile
  private var defaultConstructor: Constructor<VideoConference>? = null

  override fun fromJson(reader: JsonReader): VideoConference? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<VideoConference>()
    }

    reader.beginObject()
    // All bits start set, meaning "use the default" for every parameter. Bit n, for the nth key in
    // options, is cleared once that key is seen.
    var mask0 = -1
    var entityId: String? = null
    var conferenceCallSetupId: String? = null
    var conferenceRoomName: String? = null
    var sessionId: String? = null
    var message: String? = null
    var detail: TwilioVideoConferenceDetail? = null
    var status: VideoStatus? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            entityId = reader.nextString()
          }
          // The bit is cleared even when the value was a JSON null, so an explicit null replaces
          // any default with null, while an absent key keeps the default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            conferenceCallSetupId = reader.nextString()
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            conferenceRoomName = reader.nextString()
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            sessionId = reader.nextString()
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            message = reader.nextString()
          }
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          // Whatever the adapter returns, null included, is stored, and the bit is cleared either
          // way.
          detail = detailAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          status = statusAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with its low seven bits (0x7f) cleared, so this holds only when all seven
    // keys appeared. For example, a missing status leaves bit 6 (0x40) set and takes the
    // reflective path.
    return if (mask0 == 0xffffff80.toInt()) {
      VideoConference(
          entityId = entityId,
          conferenceCallSetupId = conferenceCallSetupId,
          conferenceRoomName = conferenceRoomName,
          sessionId = sessionId,
          message = message,
          detail = detail,
          status = status)
    } else {
      // Parameter types follow the constructor's declared order, then the Int mask and a
      // DefaultConstructorMarker. The marker is passed as null, and every parameter whose bit is
      // still set takes its default.
      val localConstructor: Constructor<VideoConference> = this.defaultConstructor ?: VideoConference::class.java.getDeclaredConstructor(String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          TwilioVideoConferenceDetail::class.java,
          VideoStatus::class.java,
          Integer.TYPE,
          DefaultConstructorMarker::class.java).also {
            this.defaultConstructor = it
          }
      localConstructor.newInstance(
          entityId,
          conferenceCallSetupId,
          conferenceRoomName,
          sessionId,
          message,
          detail,
          status,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: VideoConference?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("entityId")
      // Null strings go through writer.value, which writes a JSON null, or drops the key when the
      // writer does not serialize nulls.
      writer.value(value.entityId)
      writer.name("conferenceCallSetupId")
      writer.value(value.conferenceCallSetupId)
      writer.name("conferenceRoomName")
      writer.value(value.conferenceRoomName)
      writer.name("sessionId")
      writer.value(value.sessionId)
      writer.name("message")
      writer.value(value.message)
      writer.name("detail")
      detailAdapter.toJson(writer, value.detail)
      writer.name("status")
      statusAdapter.toJson(writer, value.status)
      writer.endObject()
    }
  }
}
