/*
 * Converts ResponderUser to and from a JSON object with four required string fields: id, name,
 * metadataId and role. fromJson reads each field only when its value is not null, ignores unknown
 * keys, and afterwards collects all missing fields into one error. toJson writes the keys in the
 * same order as the options list.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiResponderUserJsonAdapter : NamedJsonAdapter<ResponderUser>("KotshiJsonAdapter(ResponderUser)") {
  /**
   * selectName maps a key to its position here, and that position selects the branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "metadataId", "role")

  override fun toJson(writer: JsonWriter, value: ResponderUser?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id").value(value.id)
    writer.name("name").value(value.name)
    writer.name("metadataId").value(value.metadataId)
    writer.name("role").value(value.role)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ResponderUser? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<ResponderUser>()
    }

    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var metadataId: String? = null
    var role: String? = null

    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Skipping a null leaves the local null, so an explicit null counts the same as an
          // absent key.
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
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          role = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched names stay unread after selectName and must be skipped along with their
          // values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Collect every missing required property into a single error message.
    var errorBuilder: StringBuilder? = null
    // The checks run in a fixed order, so a payload missing both name and role names them in that
    // order in one message.
    if (id == null) {
      errorBuilder = errorBuilder.appendNullableError("id")
    }
    if (name == null) {
      errorBuilder = errorBuilder.appendNullableError("name")
    }
    if (metadataId == null) {
      errorBuilder = errorBuilder.appendNullableError("metadataId")
    }
    if (role == null) {
      errorBuilder = errorBuilder.appendNullableError("role")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(errorBuilder.toString())
    }
    // The null checks above guarantee that all four values are present here.
    return ResponderUser(id!!, name!!, metadataId!!, role!!)
  }
}
