/*
 * Converts JiraEntitiesResponseData to and from a JSON object with two required keys. "baseUrl" is
 * read and written directly as a string. "issues" holds a JiraEntity array and fills the entities
 * property. Both values are collected in one pass over the object, in any order. If either is
 * missing or null, one JsonDataException reports every missing field together.
 */
package com.brinolix.opsgenie.data.remote.entity

import se.ansman.kotshi.KotshiUtils.appendNullableError

// Moshi adapter for JiraEntitiesResponseData.
@Suppress("MoveVariableDeclarationIntoWhen", "RedundantExplicitType")
class KotshiJiraEntitiesResponseDataJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : se.ansman.kotshi.NamedJsonAdapter<JiraEntitiesResponseData>("KotshiJsonAdapter(JiraEntitiesResponseData)") {
  private val entitiesAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<com.brinolix.opsgenie.domain.model.JiraEntity>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java, com.brinolix.opsgenie.domain.model.JiraEntity::class.java), kotlin.collections.emptySet(), "entities")

  /**
   * Index 0 is "baseUrl" and index 1 is "issues". The JSON key "issues" differs from the property
   * name entities, so renaming either side means updating this list, toJson and the error call.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
      "baseUrl",
      "issues")

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: JiraEntitiesResponseData?) {
    if (value_ == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("baseUrl")
    // The string value is written straight to the writer, without a delegate adapter.
    writer.value(value_.baseUrl)
    writer.name("issues")
    entitiesAdapter.toJson(writer, value_.entities)

    writer.endObject()
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): JiraEntitiesResponseData? {
    if (reader.peek() == com.squareup.moshi.JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    var errorBuilder: StringBuilder? = null
    var baseUrl: String? = null
    var entities: kotlin.collections.List<com.brinolix.opsgenie.domain.model.JiraEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is consumed, not read with nextString. This leaves baseUrl null, so the
          // null is reported as a missing field below and not as a type error.
          if (reader.peek() == com.squareup.moshi.JsonReader.Token.NULL) {
            reader.skipValue()
          }
          else {
            baseUrl = reader.nextString()
          }
        }
        1 -> entities = entitiesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (baseUrl == null) {
      errorBuilder = errorBuilder.appendNullableError("baseUrl")
    }
    if (entities == null) {
      // The two-argument form records both the property name and the JSON name "issues", so the
      // message points at the key actually found in the payload.
      errorBuilder = errorBuilder.appendNullableError("entities", "issues")
    }
    // If both fields are missing, the builder holds both errors and only one exception is thrown.
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw com.squareup.moshi.JsonDataException(errorBuilder.toString())
    }
    return JiraEntitiesResponseData(
        baseUrl = baseUrl!!,
        entities = entities!!
    )
  }
}
