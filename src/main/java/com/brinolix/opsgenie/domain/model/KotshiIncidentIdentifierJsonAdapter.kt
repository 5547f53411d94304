/*
 * Converts IncidentIdentifier to and from a two-key JSON object in which both keys are required.
 * The qualifier is read directly as a string, while type is handed to a Moshi adapter for
 * IncidentIdentifierType that is obtained once at construction. fromJson collects every missing
 * value before it throws, so one JsonDataException names all of them.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

/** JsonAdapter for [IncidentIdentifier] */
internal class KotshiIncidentIdentifierJsonAdapter(moshi: Moshi) : NamedJsonAdapter<IncidentIdentifier>("KotshiJsonAdapter(IncidentIdentifier)") {
  /**
   * This adapter comes from the Moshi instance passed in, so how type is encoded depends on what
   * that instance has registered.
   */
  private val typeAdapter: JsonAdapter<IncidentIdentifierType> =
      moshi.adapter<IncidentIdentifierType>(IncidentIdentifierType::class.java, emptySet(), "type")

  private val options: JsonReader.Options = JsonReader.Options.of("qualifier", "type")

  override fun toJson(writer: JsonWriter, value: IncidentIdentifier?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    // The name "type" is written here and its value is written by typeAdapter just below; the two
    // must stay paired or the writer is left with a dangling name.
    writer.beginObject()
        .name("qualifier")
        .value(value.qualifier)
        .name("type")
    this
        .typeAdapter
        .toJson(writer, value.type)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): IncidentIdentifier? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<IncidentIdentifier>()
    }
    var error: java.lang.StringBuilder? = null
    reader.beginObject()
    var qualifier: String? = null
    var type: IncidentIdentifierType? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null qualifier is treated as absent and is reported as missing below.
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          qualifier = reader.nextString()
        }
        1 -> type = this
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
    // Both checks run before anything is thrown; e.g. {} produces one message naming qualifier and
    // type, followed by the reader path.
    if (qualifier == null) {
      error = error.appendNullableError("qualifier")
    }
    if (type == null) {
      error = error.appendNullableError("type")
    }
    if (error != null) {
      error.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(error.toString())
    }
    // The !! operators cannot fail here because the checks above throw whenever either value is
    // null.
    return IncidentIdentifier(qualifier = qualifier!!, type = type!!)
  }
}
