/*
 * Converts JiraEntitiesResponse, a wrapper that holds a JiraEntitiesResponseData under the
 * required key "data", to and from JSON. The inner object is handled by whatever adapter the Moshi
 * instance supplies for that type. Any exception that adapter throws passes up through fromJson
 * unchanged. The wrapper's only check is that "data" ended up non-null.
 */
package com.brinolix.opsgenie.data.remote.entity

import se.ansman.kotshi.KotshiUtils.appendNullableError

// Moshi adapter for JiraEntitiesResponse.
@Suppress("MoveVariableDeclarationIntoWhen", "RedundantExplicitType")
class KotshiJiraEntitiesResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : se.ansman.kotshi.NamedJsonAdapter<JiraEntitiesResponse>("KotshiJsonAdapter(JiraEntitiesResponse)") {
  /**
   * The delegate is looked up once, when the adapter is constructed, and reused for every read and
   * write.
   */
  private val dataAdapter: com.squareup.moshi.JsonAdapter<com.brinolix.opsgenie.data.remote.entity.JiraEntitiesResponseData> = moshi.adapter(com.brinolix.opsgenie.data.remote.entity.JiraEntitiesResponseData::class.java, kotlin.collections.emptySet(), "data")

  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
      "data")

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: JiraEntitiesResponse?) {
    if (value_ == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("data")
    // The nested object is written inside this object's braces, so the delegate must write exactly
    // one value.
    dataAdapter.toJson(writer, value_.data)

    writer.endObject()
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): JiraEntitiesResponse? {
    if (reader.peek() == com.squareup.moshi.JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    var errorBuilder: StringBuilder? = null
    var data: com.brinolix.opsgenie.data.remote.entity.JiraEntitiesResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Names other than "data" are skipped together with their whole value, including nested
        // objects or arrays.
        0 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "data" key, or a value the delegate reads as null, makes the read fail here.
    if (data == null) {
      errorBuilder = errorBuilder.appendNullableError("data")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw com.squareup.moshi.JsonDataException(errorBuilder.toString())
    }
    return JiraEntitiesResponse(
        data = data!!
    )
  }
}
