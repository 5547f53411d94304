/*
 * Converts PostmortemAttachmentDownloadResponse to and from a JSON object that holds one "url"
 * string. toJson writes the object, or a JSON null for a null value. fromJson reads the field into
 * a local and skips any key it does not know. It throws JsonDataException when "url" is missing or
 * null; otherwise it builds the response from that string.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

public class KotshiPostmortemAttachmentDownloadResponseJsonAdapter : NamedJsonAdapter<PostmortemAttachmentDownloadResponse>("KotshiJsonAdapter(PostmortemAttachmentDownloadResponse)") {
  /**
   * selectName returns 0 for "url" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  public override fun toJson(writer: JsonWriter, value: PostmortemAttachmentDownloadResponse?): Unit {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("url").value(value.url)
      writer.endObject()
    }
  }

  public override fun fromJson(reader: JsonReader): PostmortemAttachmentDownloadResponse? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<PostmortemAttachmentDownloadResponse>()
    }
    var _error_url: StringBuilder? = null
    var _result_url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is consumed but leaves the local null, so it fails the required check
          // below exactly as a missing key does.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            _result_url = reader.nextString()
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
    if (_result_url == null) {
      _error_url = _error_url.appendNullableError("url")
    }
    val _errorBuilder = _error_url
    if (_errorBuilder != null) {
      // reader.path is read after endObject, so the message points at the object just closed, not
      // at the field.
      _errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_errorBuilder.toString())
    }
    @Suppress("UNCHECKED_CAST") val _result =
        PostmortemAttachmentDownloadResponse(
          _result_url as String
        )
    return _result
  }
}
