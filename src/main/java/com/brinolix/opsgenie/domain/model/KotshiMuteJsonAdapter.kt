/*
 * Converts Mute to and from a JSON object with "isMuted", "muteUntil" and "formattedMuteUntil".
 * Every value is read directly from the reader with no nested adapters, so no Moshi instance is
 * needed. All three keys are required: after the object is read, each one that was missing or a
 * JSON null is named in a single JsonDataException along with the reader path. Writing emits all
 * three keys in the same order.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiMuteJsonAdapter : NamedJsonAdapter<Mute>("KotshiJsonAdapter(Mute)") {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "isMuted",
      "muteUntil",
      "formattedMuteUntil")

  override fun toJson(writer: JsonWriter, value: Mute?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("isMuted")
    writer.value(value.isMuted)
    writer.name("muteUntil")
    writer.value(value.muteUntil)
    writer.name("formattedMuteUntil")
    writer.value(value.formattedMuteUntil)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Mute? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<Mute>()
    }
    var isMuted: Boolean? = null
    var muteUntil: Long? = null
    var formattedMuteUntil: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is skipped, which leaves the local null, so the required-field check below
          // treats it as missing.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            isMuted = reader.nextBoolean()
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextLong requires an integral value that fits in a long, so a number such as 1.5
            // makes it throw rather than truncate.
            muteUntil = reader.nextLong()
          }
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            formattedMuteUntil = reader.nextString()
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
    // For example, {"isMuted":true} reaches this point with muteUntil and formattedMuteUntil still
    // null, so both names are added before the throw.
    var builder: StringBuilder? = null
    if (isMuted == null) {
      builder = builder.appendNullableError("isMuted")
    }
    if (muteUntil == null) {
      builder = builder.appendNullableError("muteUntil")
    }
    if (formattedMuteUntil == null) {
      builder = builder.appendNullableError("formattedMuteUntil")
    }
    if (builder != null) {
      builder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(builder.toString())
    }
    // The !! operators are safe only because the check above throws for any null.
    return Mute(
        isMuted = isMuted!!,
        muteUntil = muteUntil!!,
        formattedMuteUntil = formattedMuteUntil!!
    )
  }
}
