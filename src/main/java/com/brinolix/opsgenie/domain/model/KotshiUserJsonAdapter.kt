/*
 * Converts User to and from a JSON object with three string fields, id, fullName and username,
 * none of which is required.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiUserJsonAdapter : NamedJsonAdapter<User>("KotshiJsonAdapter(User)") {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fullName", "username")

  override fun fromJson(reader: JsonReader): User? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var id: String? = null
    var fullName: String? = null
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is skipped, which leaves the field null just as an absent key
        // does.
        0 -> { if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            id = reader.nextString()
          }
        }
        1 -> { if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            fullName = reader.nextString()
          }
        }
        2 -> { if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            username = reader.nextString()
          }
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No required-field check is made, so an empty object yields a User whose three fields are all
    // null.
    return User(
        id = id,
        fullName = fullName,
        username = username
    )
  }

  /**
   * All three keys are written even when a field is null, and the null is passed to the writer.
   */
  override fun toJson(writer: JsonWriter, value: User?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id")
    writer.value(value.id)

    writer.name("fullName")
    writer.value(value.fullName)

    writer.name("username")
    writer.value(value.username)

    writer.endObject()
  }
}
