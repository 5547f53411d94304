/*
 * Converts WhoIsOnCallParticipant objects to and from JSON objects holding four string fields and
 * an optional nested participants array. Strings are read directly from the reader, while the
 * array goes through a List<Participant> adapter obtained from Moshi at construction. After the
 * object closes, name, type, id and notifyType are each checked. Every one that is missing or null
 * is collected into one JsonDataException, while participants may stay null.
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

class KotshiWhoIsOnCallParticipantJsonAdapter(
  moshi: Moshi
) : NamedJsonAdapter<WhoIsOnCallParticipant>("KotshiJsonAdapter(WhoIsOnCallParticipant)") {
  /**
   * This adapter is declared with a nullable list type, so a JSON null or an absent participants
   * key yields a null list instead of an error.
   */
  private val participantsAdapter: JsonAdapter<List<Participant>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Participant::class.java),
      emptySet(), "participants")

  /**
   * The index of each key here selects the matching branch in fromJson, so reordering this list
   * without reordering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "name",
    "type",
    "id",
    "notifyType",
    "participants"
  )

  override fun toJson(writer: JsonWriter, value: WhoIsOnCallParticipant?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("name").value(value.name)
      writer.name("type").value(value.type)
      writer.name("id").value(value.id)
      writer.name("notifyType").value(value.notifyType)
      writer.name("participants")
      participantsAdapter.toJson(writer, value.participants)
      writer.endObject()
    }
  }

  override fun fromJson(reader: JsonReader): WhoIsOnCallParticipant? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<WhoIsOnCallParticipant>()
    var _errorBuilder: StringBuilder? = null
    var name: String? = null
    var type: String? = null
    var id: String? = null
    var notifyType: String? = null
    var participants: List<Participant>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // As in each string branch, a JSON null is consumed with skipValue so the reader
          // advances past it while the field keeps its previous value, which is null unless the
          // key appeared earlier.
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
            type = reader.nextString()
          }
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            id = reader.nextString()
          }
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            notifyType = reader.nextString()
          }
        }
        4 -> {
          participants = participantsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (name == null) {
      _errorBuilder = _errorBuilder.appendNullableError("name")
    }
    if (type == null) {
      _errorBuilder = _errorBuilder.appendNullableError("type")
    }
    if (id == null) {
      _errorBuilder = _errorBuilder.appendNullableError("id")
    }
    if (notifyType == null) {
      _errorBuilder = _errorBuilder.appendNullableError("notifyType")
    }
    if (_errorBuilder != null) {
      _errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_errorBuilder.toString())
    }

    // Arguments are passed by name, so their order here need not match the constructor's parameter
    // order.
    return WhoIsOnCallParticipant(
        name = name!!,
        type = type!!,
        id = id!!,
        participants = participants,
        notifyType = notifyType!!
    )
  }
}
