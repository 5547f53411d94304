/*
 * Converts MobileDestination to and from a JSON object with seven keys. The preferences list goes
 * through a Moshi list adapter, and the other values are read directly as strings and booleans.
 * Reading treats a JSON null for any scalar the same as a missing key and skips unknown names. It
 * then checks that id, ruleId, to and method were found, and reports all that are absent in one
 * JsonDataException carrying the reader path. isSharedByMultipleUser, isNew and preferences may
 * stay null.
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

class KotshiMobileDestinationJsonAdapter(moshi: Moshi) : NamedJsonAdapter<MobileDestination>("KotshiJsonAdapter(MobileDestination)") {
  /**
   * Typed as a nullable list, so an absent key or a null value leaves preferences null without
   * raising an error.
   */
  private val preferencesAdapter: JsonAdapter<List<Preference>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Preference::class.java), setOf(), "preferences")

  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "isSharedByMultipleUser",
      "isNew",
      "ruleId",
      "to",
      "method",
      "preferences")

  override fun toJson(writer: JsonWriter, value: MobileDestination?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("id")
    writer.value(value.id)
    writer.name("isSharedByMultipleUser")
    writer.value(value.isSharedByMultipleUser)
    writer.name("isNew")
    writer.value(value.isNew)
    writer.name("ruleId")
    writer.value(value.ruleId)
    writer.name("to")
    writer.value(value.to)
    writer.name("method")
    writer.value(value.method)
    writer.name("preferences")
    preferencesAdapter.toJson(writer, value.preferences)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): MobileDestination? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<MobileDestination>()
    }
    var id: String? = null
    var isSharedByMultipleUser: Boolean? = null
    var isNew: Boolean? = null
    var ruleId: String? = null
    var to: String? = null
    var method: String? = null
    var preferences: List<Preference>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The null is consumed with skipValue so the reader advances while the local keeps null.
          // For the required keys, the check after the loop then reports it as missing.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            id = reader.nextString()
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            isSharedByMultipleUser = reader.nextBoolean()
          }
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            isNew = reader.nextBoolean()
          }
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            ruleId = reader.nextString()
          }
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            to = reader.nextString()
          }
        }
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            method = reader.nextString()
          }
        }
        6 -> {
          // Whatever the list adapter returns is stored as is. If a key appears twice, the later
          // value overwrites the earlier one, and the same holds for every branch here.
          preferences = preferencesAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Stays null while nothing is missing. Each missing required field appends its name, so one
    // exception lists them all. For example, input without ruleId and method names both fields.
    var builder: StringBuilder? = null
    if (id == null) {
      builder = builder.appendNullableError("id")
    }
    if (ruleId == null) {
      builder = builder.appendNullableError("ruleId")
    }
    if (to == null) {
      builder = builder.appendNullableError("to")
    }
    if (method == null) {
      builder = builder.appendNullableError("method")
    }
    if (builder != null) {
      builder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(builder.toString())
    }
    // The !! operators cannot fail here, because any null required field caused a throw above.
    return MobileDestination(
        id = id!!,
        isSharedByMultipleUser = isSharedByMultipleUser,
        isNew = isNew,
        ruleId = ruleId!!,
        to = to!!,
        method = method!!,
        preferences = preferences
    )
  }
}
