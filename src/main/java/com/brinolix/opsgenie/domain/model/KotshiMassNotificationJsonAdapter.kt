/*
 * Converts MassNotification to and from a JSON object of five string members. Writing emits all
 * five in a fixed order. Reading stores each recognized string in a local and skips unknown
 * members and JSON nulls. It then requires message, serviceId and massSource, while entityId and
 * incidentId may be missing and stay null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiMassNotificationJsonAdapter : NamedJsonAdapter<MassNotification>("KotshiJsonAdapter(MassNotification)") {
  /**
   * The order sets the selectName indices used below, from 0 for message through 4 for incidentId;
   * reordering this list without the when branches would route values to the wrong fields.
   */
  private val options = JsonReader.Options.of("message", "serviceId", "massSource", "entityId", "incidentId")

  override fun toJson(writer: JsonWriter, value: MassNotification?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
        .name("message").value(value.message)
        .name("serviceId").value(value.serviceId)
        .name("massSource").value(value.massSource)
        .name("entityId").value(value.entityId)
        .name("incidentId").value(value.incidentId)
        .endObject()
  }

  override fun fromJson(reader: JsonReader): MassNotification? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    var _message: String? = null
    var _serviceId: String? = null
    var _massSource: String? = null
    var _entityId: String? = null
    var _incidentId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each field is read with nextString, which also accepts a JSON number and returns its
        // text, so a numeric serviceId such as 42 becomes "42".
        0 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _message = reader.nextString()
        1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _serviceId = reader.nextString()
        2 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _massSource = reader.nextString()
        3 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _entityId = reader.nextString()
        4 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _incidentId = reader.nextString()
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    var _errorBuilder: StringBuilder? = null
    // All three required checks run before anything is thrown, so a body holding only entityId
    // produces one exception naming message, serviceId and massSource, followed by the reader
    // path.
    if (_message == null) {
      _errorBuilder = _errorBuilder.appendNullableError("message")
    }
    if (_serviceId == null) {
      _errorBuilder = _errorBuilder.appendNullableError("serviceId")
    }
    if (_massSource == null) {
      _errorBuilder = _errorBuilder.appendNullableError("massSource")
    }
    if (_errorBuilder != null) {
      _errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_errorBuilder.toString())
    }

    return MassNotification(message = _message!!, serviceId = _serviceId!!, massSource = _massSource!!, entityId = _entityId, incidentId = _incidentId)
  }
}
