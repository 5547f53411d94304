/*
 * Converts RecipientsAutoCompleteResponse to and from a JSON object whose "results" key holds a
 * list of Recipient. The Kotlin property is named recipients, so the adapter maps between the two
 * names in both directions. The list goes through a Moshi adapter resolved in the constructor.
 * fromJson ignores other keys and throws JsonDataException when "results" is missing or decodes to
 * null.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.Recipient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

public class KotshiRecipientsAutoCompleteResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<RecipientsAutoCompleteResponse>("KotshiJsonAdapter(RecipientsAutoCompleteResponse)") {
  /**
   * The label "recipients" is the property name, not the JSON key; it only appears in Moshi's
   * messages.
   */
  private val recipientsAdapter: JsonAdapter<List<Recipient>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Recipient::class.java), kotlin.collections.emptySet(), "recipients")

  /**
   * The only key read is "results"; a body that uses "recipients" as its key is skipped as unknown
   * and then fails as missing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  public override fun toJson(writer: JsonWriter, value: RecipientsAutoCompleteResponse?): Unit {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("results")
      recipientsAdapter.toJson(writer, value.recipients)
      writer.endObject()
    }
  }

  public override fun fromJson(reader: JsonReader): RecipientsAutoCompleteResponse? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<RecipientsAutoCompleteResponse>()
    }
    var _error_recipients: StringBuilder? = null
    var _result_recipients: List<Recipient>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _result_recipients = recipientsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_result_recipients == null) {
      // Both the property name and the JSON key are passed, so the message can mention each of
      // them.
      _error_recipients = _error_recipients.appendNullableError("recipients", "results")
    }
    val _errorBuilder = _error_recipients
    if (_errorBuilder != null) {
      _errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_errorBuilder.toString())
    }
    @Suppress("UNCHECKED_CAST") val _result =
        RecipientsAutoCompleteResponse(
          _result_recipients as List<Recipient>
        )
    return _result
  }
}
