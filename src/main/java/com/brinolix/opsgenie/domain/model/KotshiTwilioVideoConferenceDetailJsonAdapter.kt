/*
 * Converts TwilioVideoConferenceDetail to and from a JSON object with seven keys, using Moshi's
 * streaming reader and writer. fromJson reads each known key into a local and records in a bitmask
 * which keys appeared. It then builds the object through the primary constructor when all seven
 * keys appeared. Otherwise it uses Kotlin's default-argument constructor, found by reflection and
 * cached in defaultConstructor. toJson writes the same seven keys in a fixed order and hands the
 * type value to the CallType adapter taken from the Moshi instance.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter
import java.lang.reflect.Constructor

@Suppress("MoveLambdaOutsideParentheses", "DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "DuplicatedCode", "SpellCheckingInspection") class KotshiTwilioVideoConferenceDetailJsonAdapter(moshi: Moshi) : NamedJsonAdapter<TwilioVideoConferenceDetail>("KotshiJsonAdapter(TwilioVideoConferenceDetail)")
{
  /**
   * Resolved once per adapter from the Moshi instance passed in; both fromJson and toJson go
   * through it for the "type" key.
   */
  private val typeAdapter: JsonAdapter<CallType> = moshi.adapter(CallType::class.java, emptySet(), "type")

  /**
   * The order here fixes the indexes selectName returns, from 0 for "entityId" to 6 for
   * "meetingUrl". These match the when branches and the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entityId", "twilioRoomName", "opsGenieRoomName",
      "sessionId", "twilioToken", "type", "meetingUrl")

  @Volatile
  private var defaultConstructor: Constructor<TwilioVideoConferenceDetail>? = null

  override fun fromJson(reader: JsonReader): TwilioVideoConferenceDetail? {
    // A JSON null in place of the object yields null rather than an instance.
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<TwilioVideoConferenceDetail>()

    var entityId: String? = null
    var twilioRoomName: String? = null
    var opsGenieRoomName: String? = null
    var sessionId: String? = null
    var twilioToken: String? = null
    var type: CallType? = null
    var meetingUrl: String? = null
    // Every bit starts set, and the key at index i clears bit i. A bit still set at the end tells
    // the default-argument constructor to use that parameter's default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            entityId = reader.nextString()
          }
          // The bit is cleared even when the value was null, so a key sent as null passes null to
          // the constructor instead of its default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            twilioRoomName = reader.nextString()
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            opsGenieRoomName = reader.nextString()
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            sessionId = reader.nextString()
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            twilioToken = reader.nextString()
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // Null handling for this key is left to the CallType adapter rather than checked here.
          type = typeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            meetingUrl = reader.nextString()
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven bits cleared gives 0xffffff80. Example: if only "meetingUrl" is missing, bit 6
    // stays set, mask0 is 0xffffffc0, and the reflective branch runs.
    return if (mask0 == 0xffffff80.toInt()) {
      TwilioVideoConferenceDetail(
          entityId = entityId,
          twilioRoomName = twilioRoomName,
          opsGenieRoomName = opsGenieRoomName,
          sessionId = sessionId,
          twilioToken = twilioToken,
          type = type,
          meetingUrl = meetingUrl
      )
    } else {
      // The lookup matches the seven parameter types followed by the int mask and the marker
      // parameter that Kotlin adds to constructors with default arguments.
      val localConstructor: Constructor<TwilioVideoConferenceDetail> = this.defaultConstructor ?:
          TwilioVideoConferenceDetail::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          CallType::class.java, String::class.java, Integer.TYPE,
          DefaultConstructorMarker::class.java).also { this.defaultConstructor = it }
      // Passing mask0 lets the constructor substitute defaults for keys absent from the JSON; the
      // trailing null fills the marker slot.
      localConstructor.newInstance(
          entityId,
          twilioRoomName,
          opsGenieRoomName,
          sessionId,
          twilioToken,
          type,
          meetingUrl,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written even when its property is null. For the string keys, Moshi's writer keeps
   * or drops a null name and value according to its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, `value`: TwilioVideoConferenceDetail?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("entityId")
    writer.value(value.entityId)
    writer.name("twilioRoomName")
    writer.value(value.twilioRoomName)
    writer.name("opsGenieRoomName")
    writer.value(value.opsGenieRoomName)
    writer.name("sessionId")
    writer.value(value.sessionId)
    writer.name("twilioToken")
    writer.value(value.twilioToken)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("meetingUrl")
    writer.value(value.meetingUrl)
    writer.endObject()
  }
}
