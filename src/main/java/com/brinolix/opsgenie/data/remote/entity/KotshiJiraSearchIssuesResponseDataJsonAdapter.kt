/*
 * Converts JiraSearchIssuesResponseData to and from a JSON object with a required "sections" array
 * of JiraEntitySearchResultSection. Each section is handled by a list adapter that Moshi builds
 * from the parameterized type. fromJson stores the value it reads in a local variable, ignores
 * unknown names, and checks the result only after endObject. It throws JsonDataException with the
 * field name and reader path when the array is absent or null.
 */
package com.brinolix.opsgenie.data.remote.entity

import se.ansman.kotshi.KotshiUtils.appendNullableError

// Moshi adapter for JiraSearchIssuesResponseData.
@Suppress("MoveVariableDeclarationIntoWhen", "RedundantExplicitType")
class KotshiJiraSearchIssuesResponseDataJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : se.ansman.kotshi.NamedJsonAdapter<JiraSearchIssuesResponseData>("KotshiJsonAdapter(JiraSearchIssuesResponseData)") {
  /**
   * Moshi builds this list adapter from the element type, and Moshi resolves an adapter for each
   * JiraEntitySearchResultSection.
   */
  private val sectionsAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<com.brinolix.opsgenie.domain.model.JiraEntitySearchResultSection>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java, com.brinolix.opsgenie.domain.model.JiraEntitySearchResultSection::class.java), kotlin.collections.emptySet(), "sections")

  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
      "sections")

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: JiraSearchIssuesResponseData?) {
    if (value_ == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("sections")
    // The sections are always written under the fixed key "sections", even when the list is empty.
    sectionsAdapter.toJson(writer, value_.sections)

    writer.endObject()
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): JiraSearchIssuesResponseData? {
    if (reader.peek() == com.squareup.moshi.JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    var errorBuilder: StringBuilder? = null
    var sections: kotlin.collections.List<com.brinolix.opsgenie.domain.model.JiraEntitySearchResultSection>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Every element is parsed by the element adapter. An error in one element ends the whole
        // read with that adapter's exception.
        0 -> sections = sectionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array gives an empty list and passes. Only a missing or null value fails.
    if (sections == null) {
      errorBuilder = errorBuilder.appendNullableError("sections")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw com.squareup.moshi.JsonDataException(errorBuilder.toString())
    }
    // sections cannot be null here, because the error branch above would have thrown.
    return JiraSearchIssuesResponseData(
        sections = sections!!
    )
  }
}
