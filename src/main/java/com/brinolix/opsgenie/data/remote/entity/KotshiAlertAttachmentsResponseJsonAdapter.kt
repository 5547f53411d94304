/*
 * Converts AlertAttachmentsResponse to and from a JSON object with the keys "lastKey" and
 * "attachments". The attachment array is handed to a List<Attachment> adapter taken from the Moshi
 * instance passed in. Reading is one pass over the object's keys that collects the values in
 * locals. The response is built only after the object is closed, and a JsonDataException is thrown
 * if no attachment list was read.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.Attachment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

@Suppress("ClassName")
class KotshiAlertAttachmentsResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AlertAttachmentsResponse>("KotshiJsonAdapter(AlertAttachmentsResponse)") {
  /**
   * Resolved once at construction for List<Attachment> with no qualifier annotations, and used by
   * both toJson and fromJson for the whole array.
   */
  private val attachmentsAdapter: JsonAdapter<List<Attachment>> = moshi.adapter<List<Attachment>>(Types.newParameterizedType(List::class.java, Attachment::class.java), kotlin.collections.emptySet(), "attachments")

  /**
   * The order sets the indexes that selectName returns and that the when branches match: 0 is
   * "lastKey" and 1 is "attachments".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lastKey", "attachments")

  override fun toJson(writer: JsonWriter, value: AlertAttachmentsResponse?) {
    // A null response is written as a JSON null, not as an empty object.
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // A null lastKey still goes through value(String?), which writes a null or drops the pair
    // depending on the writer's serializeNulls setting.
    writer.name("lastKey").value(value.lastKey)
    writer.name("attachments")
    attachmentsAdapter.toJson(writer, value.attachments)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AlertAttachmentsResponse? {
    // A JSON null at this position gives back a null response instead of an error.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<AlertAttachmentsResponse>()
    }

    reader.beginObject()
    var builder: StringBuilder? = null
    var lastKey: String? = null
    var attachments: List<Attachment>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null is skipped and lastKey stays null. If the key repeats, the later
          // value wins.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            lastKey = reader.nextString()
          }
        }
        1 -> {
          attachments = attachmentsAdapter.fromJson(reader)
        }

      }
    }
    reader.endObject()
    // Reached when "attachments" is absent or read as null. For example, {"lastKey":"k"} lands
    // here and the check below throws.
    if (attachments == null) {
      builder = builder.appendNullableError("attachments")
    }
    // builder is non-null only after an error was appended. Its message gets the reader path and
    // is thrown, so the !! below cannot fail.
    builder?.append(" (at path ")?.append(reader.path)?.append(')')?.let {
      throw JsonDataException(it.toString())
    }
    return AlertAttachmentsResponse(
        lastKey = lastKey,
        attachments = attachments!!
    )
  }
}
