/*
 * Converts EmailNotificationTemplate values to and from JSON objects with the keys isDefault,
 * templateId and templateName, all three required. Reading ignores JSON nulls and unknown keys. It
 * then throws one JsonDataException naming each required key that never got a non-null value, with
 * the reader path appended.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class
KotshiEmailNotificationTemplateJsonAdapter : NamedJsonAdapter<EmailNotificationTemplate>(
    "KotshiJsonAdapter(EmailNotificationTemplate)") {
  private val options: JsonReader.Options = JsonReader.Options.of("isDefault", "templateId",
      "templateName")

  override fun toJson(writer: JsonWriter, value: EmailNotificationTemplate?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("isDefault").value(value.isDefault)
    writer.name("templateId").value(value.templateId)
    writer.name("templateName").value(value.templateName)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): EmailNotificationTemplate? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    var _isDefault: Boolean = false
    // This flag is needed because false alone cannot tell an absent isDefault from an explicit
    // false; only a non-null boolean sets it.
    var _isDefaultSet: Boolean = false
    var _templateId: String? = null
    var _templateName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null isDefault leaves the flag unset, so {"isDefault":null,...} is rejected as
          // missing instead of being read as false.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            _isDefault = reader.nextBoolean()
            _isDefaultSet = true
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            _templateId = reader.nextString()
          }
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            _templateName = reader.nextString()
          }
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing property adds to the same builder, so an empty object {} produces one message
    // that names isDefault, templateId and templateName.
    var _error: StringBuilder? = null
    if (!_isDefaultSet) {
      _error = _error.appendNullableError("isDefault")
    }
    if (_templateId == null) {
      _error = _error.appendNullableError("templateId")
    }
    if (_templateName == null) {
      _error = _error.appendNullableError("templateName")
    }
    // The path is read after endObject, so it locates the template object within the enclosing
    // document.
    if (_error != null) {
      _error.append(" (at path ").append(reader.path).append(')')
      val message = _error.toString()
      throw JsonDataException(message)
    }
    return EmailNotificationTemplate(
      isDefault = _isDefault,
      templateId = _templateId!!,
      templateName = _templateName!!
    )
  }
}
