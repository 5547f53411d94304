/*
 * Converts JiraEntityType to and from a JSON object with two string members, name and iconUrl, and
 * both are required when reading. Writing emits both fields in a fixed order. Reading collects
 * each field into a nullable local and skips unknown members, then checks both locals together so
 * one exception lists every missing field.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiJiraEntityTypeJsonAdapter : NamedJsonAdapter<JiraEntityType>("KotshiJsonAdapter(JiraEntityType)") {
  /**
   * The order of this list sets the selectName results handled in fromJson: 0 is name and 1 is
   * iconUrl.
   */
  private val options = JsonReader.Options.of("name", "iconUrl")

  override fun toJson(writer: JsonWriter, value: JiraEntityType?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
        .name("name").value(value.name)
        .name("iconUrl").value(value.iconUrl)
        .endObject()
  }

  override fun fromJson(reader: JsonReader): JiraEntityType? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    var _name: String? = null
    var _iconUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is consumed but leaves the local unset, so {"name":null} fails the
        // check below just as a missing key does.
        0 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _name = reader.nextString()
        1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _iconUrl = reader.nextString()
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    var _errorBuilder: StringBuilder? = null
    if (_name == null) {
      _errorBuilder = _errorBuilder.appendNullableError("name")
    }
    if (_iconUrl == null) {
      _errorBuilder = _errorBuilder.appendNullableError("iconUrl")
    }
    if (_errorBuilder != null) {
      _errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_errorBuilder.toString())
    }

    return JiraEntityType(name = _name!!, iconUrl = _iconUrl!!)
  }
}
