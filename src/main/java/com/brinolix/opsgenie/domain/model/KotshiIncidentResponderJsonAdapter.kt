/*
 * Converts IncidentResponder to and from a JSON object with five string keys and a type key, none
 * of them required. Strings are read directly, and a JSON null is treated like an absent key. The
 * type value goes through a Moshi adapter for IncidentResponderType that is created once in the
 * constructor. Keys can arrive in any order and unknown keys are dropped, so the resulting
 * responder carries null for whatever was not supplied.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

import se.ansman.kotshi.NamedJsonAdapter

/** JsonAdapter for [IncidentResponder] */
internal class KotshiIncidentResponderJsonAdapter(
    moshi: Moshi
) : NamedJsonAdapter<IncidentResponder>("KotshiJsonAdapter(IncidentResponder)") {
  /**
   * Fetched once when this adapter is built and reused on every toJson and fromJson call.
   */
  private val typeAdapter: JsonAdapter<IncidentResponderType> =
      moshi.adapter<IncidentResponderType>(IncidentResponderType::class.java, emptySet(), "type")

  /**
   * The order here fixes the selectName indexes 0 to 5 used in fromJson; index 5 is type.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "userName", "fullName", "responderId", "responderAlertId", "type")

  override fun toJson(writer: JsonWriter, value: IncidentResponder?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
        .name("name")
        .value(value.name)
        .name("userName")
        .value(value.userName)
        .name("fullName")
        .value(value.fullName)
        .name("responderId")
        .value(value.responderId)
        .name("responderAlertId")
        .value(value.responderAlertId)
        .name("type")
    // The value for the "type" name written above comes from typeAdapter, which receives
    // value.type even when it is null.
    this
        .typeAdapter
        .toJson(writer, value.type)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): IncidentResponder? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<IncidentResponder>()
    }
    reader.beginObject()
    var name: String? = null
    var userName: String? = null
    var fullName: String? = null
    var responderId: String? = null
    var responderAlertId: String? = null
    var type: IncidentResponderType? = null
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for a key that options does not
      // list.
      when (reader.selectName(options)) {
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          name = reader.nextString()
        }
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          userName = reader.nextString()
        }
        2 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          fullName = reader.nextString()
        }
        3 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          responderId = reader.nextString()
        }
        4 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          responderAlertId = reader.nextString()
        }
        // Unlike the string branches, there is no null check here: the token, null or not, goes to
        // typeAdapter, and its result is stored as it is.
        5 -> type = this
            .typeAdapter
            .fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so construction follows directly; e.g. an empty object {} gives a
    // responder with all six properties null.
    return IncidentResponder(
        name = name,
        userName = userName,
        fullName = fullName,
        responderId = responderId,
        responderAlertId = responderAlertId,
        type = type
    )
  }
}
