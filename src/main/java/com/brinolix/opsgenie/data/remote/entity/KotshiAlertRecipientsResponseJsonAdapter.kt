/*
 * Converts AlertRecipientsResponse to and from a JSON object with a single "recipients" key. The
 * nested value is handed to a Moshi adapter for AlertRecipientsResponse.Recipients. fromJson loops
 * over the keys, keeps only "recipients" and skips the rest. It then throws a JsonDataException if
 * that value never arrived or came back null.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

@Suppress("ClassName")
class KotshiAlertRecipientsResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AlertRecipientsResponse>("KotshiJsonAdapter(AlertRecipientsResponse)") {
  /**
   * Looked up once for the nested Recipients type with no qualifiers, and used to write and read
   * the whole inner object.
   */
  private val recipientsAdapter: JsonAdapter<AlertRecipientsResponse.Recipients> = moshi.adapter<AlertRecipientsResponse.Recipients>(AlertRecipientsResponse.Recipients::class.java, kotlin.collections.emptySet(), "recipients")

  /**
   * A single entry, so selectName gives 0 for "recipients" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recipients")

  override fun toJson(writer: JsonWriter, value: AlertRecipientsResponse?) {
    // A null response is written as a JSON null.
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("recipients")
    recipientsAdapter.toJson(writer, value.recipients)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AlertRecipientsResponse? {
    // A JSON null yields a null response rather than an error.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<AlertRecipientsResponse>()
    }

    reader.beginObject()
    var builder: StringBuilder? = null
    var recipients: AlertRecipientsResponse.Recipients? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If the key appears twice, the last parsed object is kept.
          recipients = recipientsAdapter.fromJson(reader)
        }

      }
    }
    reader.endObject()
    // Absent and null "recipients" both end up here. For example, {} throws.
    if (recipients == null) {
      builder = builder.appendNullableError("recipients")
    }
    // builder is set only by the check above, and the message gets the reader path, so
    // recipients!! below is reached only with a value.
    builder?.append(" (at path ")?.append(reader.path)?.append(')')?.let {
      throw JsonDataException(it.toString())
    }
    return AlertRecipientsResponse(
        recipients = recipients!!
    )
  }
}
