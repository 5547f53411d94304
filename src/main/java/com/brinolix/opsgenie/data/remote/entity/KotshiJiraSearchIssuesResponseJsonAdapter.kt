/*
 * Converts JiraSearchIssuesResponse, whose JSON form is an object with one required key "data"
 * holding a JiraSearchIssuesResponseData, to and from JSON. The nested object is handed to the
 * adapter that Moshi supplies for that type, fetched once at construction. fromJson ignores other
 * keys and fails with JsonDataException, including the reader path, when "data" is missing or
 * null.
 */
package com.brinolix.opsgenie.data.remote.entity

import se.ansman.kotshi.KotshiUtils.appendNullableError

// Moshi adapter for JiraSearchIssuesResponse.
@Suppress("MoveVariableDeclarationIntoWhen", "RedundantExplicitType")
class KotshiJiraSearchIssuesResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : se.ansman.kotshi.NamedJsonAdapter<JiraSearchIssuesResponse>("KotshiJsonAdapter(JiraSearchIssuesResponse)") {
  private val dataAdapter: com.squareup.moshi.JsonAdapter<com.brinolix.opsgenie.data.remote.entity.JiraSearchIssuesResponseData> = moshi.adapter(com.brinolix.opsgenie.data.remote.entity.JiraSearchIssuesResponseData::class.java, kotlin.collections.emptySet(), "data")

  /**
   * Index 0 of this list is the only match that assigns a value; any other name makes selectName
   * return -1.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
      "data")

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: JiraSearchIssuesResponse?) {
    if (value_ == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("data")
    // The inner object is written by its own adapter, between this object's beginObject and
    // endObject calls.
    dataAdapter.toJson(writer, value_.data)

    writer.endObject()
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): JiraSearchIssuesResponse? {
    if (reader.peek() == com.squareup.moshi.JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    var errorBuilder: StringBuilder? = null
    var data: com.brinolix.opsgenie.data.remote.entity.JiraSearchIssuesResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "data" appears more than once, the last occurrence wins. Errors from the nested
        // adapter pass through unchanged.
        0 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check runs after endObject, so the reported path is the reader's position after the
    // object has closed.
    if (data == null) {
      errorBuilder = errorBuilder.appendNullableError("data")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw com.squareup.moshi.JsonDataException(errorBuilder.toString())
    }
    return JiraSearchIssuesResponse(
        data = data!!
    )
  }
}
