/*
 * Converts PostmortemAttachmentsResponse to and from a JSON object with a "requestId" string and
 * an "attachmentSummaries" list. The list is handed to a Moshi adapter for
 * List<PostmortemAttachmentInfo> that is resolved once in the constructor. That means the Moshi
 * instance passed in must already be able to build that element type. fromJson fills two nullable
 * locals and ignores unknown keys. It then reports every missing or null field in a single
 * JsonDataException before it calls the constructor.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.PostmortemAttachmentInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

public class KotshiPostmortemAttachmentsResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PostmortemAttachmentsResponse>("KotshiJsonAdapter(PostmortemAttachmentsResponse)") {
  /**
   * The third argument is the field name Moshi uses in error messages from this lookup.
   */
  private val attachmentSummariesAdapter: JsonAdapter<List<PostmortemAttachmentInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PostmortemAttachmentInfo::class.java), kotlin.collections.emptySet(), "attachmentSummaries")

  /**
   * Index 0 is "requestId" and index 1 is "attachmentSummaries"; the when branches below rely on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestId", "attachmentSummaries")

  public override fun toJson(writer: JsonWriter, value: PostmortemAttachmentsResponse?): Unit {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("requestId").value(value.requestId)
      writer.name("attachmentSummaries")
      attachmentSummariesAdapter.toJson(writer, value.attachmentSummaries)
      writer.endObject()
    }
  }

  public override fun fromJson(reader: JsonReader): PostmortemAttachmentsResponse? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<PostmortemAttachmentsResponse>()
    }
    var _result_requestId: String? = null
    var _result_attachmentSummaries: List<PostmortemAttachmentInfo>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            _result_requestId = reader.nextString()
          }
        }
        1 -> {
          // There is no null check here: whatever the delegate returns for a JSON null is stored,
          // and a null result fails the required check below.
          _result_attachmentSummaries = attachmentSummariesAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All missing properties are collected into one error message.
    var _errorBuilder: StringBuilder? = null
    // Example: a body with neither key produces one message naming both properties, instead of
    // failing on the first.
    if (_result_requestId == null) {
      _errorBuilder = _errorBuilder.appendNullableError("requestId")
    }
    if (_result_attachmentSummaries == null) {
      _errorBuilder = _errorBuilder.appendNullableError("attachmentSummaries")
    }
    if (_errorBuilder != null) {
      _errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_errorBuilder.toString())
    }
    // The casts only satisfy the type checker, because both locals were checked for null just
    // above.
    @Suppress("UNCHECKED_CAST") val _result =
        PostmortemAttachmentsResponse(
          _result_requestId as String,
          _result_attachmentSummaries as List<PostmortemAttachmentInfo>
        )
    return _result
  }
}
