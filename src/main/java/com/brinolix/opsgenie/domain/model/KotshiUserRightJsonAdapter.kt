/*
 * Converts UserRight objects to and from JSON objects holding a name string and a granted boolean,
 * keeping no state between calls. fromJson requires both keys with non-null values and throws a
 * JsonDataException naming every one that is missing; toJson always writes both.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

class KotshiUserRightJsonAdapter : NamedJsonAdapter<UserRight>("KotshiJsonAdapter(UserRight)") {

  private val options = JsonReader.Options.of("name",
      "granted")

  override fun fromJson(reader: JsonReader): UserRight? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<UserRight>()
    }

    reader.beginObject()
    var name: String? = null
    var granted: Boolean = false
    // granted needs its own flag because its initial false cannot be told apart from a parsed
    // false.
    var grantedIsSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null name is skipped, so it fails the required check just as a missing key
          // does.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            name = reader.nextString()
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            granted = reader.nextBoolean()
            grantedIsSet = true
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
    var exception: StringBuilder? = null
    if (name == null) {
      exception = exception.appendNullableError("name")
    }
    if (!grantedIsSet) {
      exception = exception.appendNullableError("granted")
    }
    if (exception != null) {
      exception.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(exception.toString())
    }

    // name!! cannot fail here, since a null name has already caused a throw above.
    return UserRight(
        name = name!!,
        granted = granted)
  }

  override fun toJson(writer: JsonWriter, value: UserRight?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("name")
      writer.value(value.name)
      writer.name("granted")
      writer.value(value.granted)
      writer.endObject()
    }
  }
}
