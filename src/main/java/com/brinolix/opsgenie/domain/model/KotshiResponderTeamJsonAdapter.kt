/*
 * Converts ResponderTeam to and from a JSON object with three string fields, all of them required.
 * fromJson reads the known keys into locals and skips null values and unknown keys. It then
 * reports every missing field in a single JsonDataException before it constructs anything. toJson
 * writes the same three keys.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiResponderTeamJsonAdapter : NamedJsonAdapter<ResponderTeam>("KotshiJsonAdapter(ResponderTeam)") {
  /**
   * Index order must match the branch numbers 0 to 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "metadataId")

  override fun toJson(writer: JsonWriter, value: ResponderTeam?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id").value(value.id)
    writer.name("name").value(value.name)
    writer.name("metadataId").value(value.metadataId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ResponderTeam? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<ResponderTeam>()
    }

    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var metadataId: String? = null

    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value is skipped and leaves id unset, so it is reported as missing below rather
          // than rejected here.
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
          name = reader.nextString()
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          metadataId = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name has not been consumed by selectName, so it is skipped explicitly
          // before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Collect every missing required property into a single error message.
    var errorBuilder: StringBuilder? = null
    // If, say, id and metadataId are both missing, both names end up in one message, followed by
    // the reader path.
    if (id == null) {
      errorBuilder = errorBuilder.appendNullableError("id")
    }
    if (name == null) {
      errorBuilder = errorBuilder.appendNullableError("name")
    }
    if (metadataId == null) {
      errorBuilder = errorBuilder.appendNullableError("metadataId")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(errorBuilder.toString())
    }
    // Every field was checked for null above, so these assertions cannot throw.
    return ResponderTeam(id!!, name!!, metadataId!!)
  }
}
