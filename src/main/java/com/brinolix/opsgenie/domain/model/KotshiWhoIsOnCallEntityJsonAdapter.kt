/*
 * Converts WhoIsOnCallEntity objects to and from flat JSON objects holding four string fields.
 * There are no nested adapters, so no Moshi instance is needed. Reading walks the object once,
 * storing each recognised string and skipping unknown keys. It then checks that id, customerId and
 * type were all present and non-null before constructing the entity, while identifiedWith may be
 * missing.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiWhoIsOnCallEntityJsonAdapter : NamedJsonAdapter<WhoIsOnCallEntity>("KotshiJsonAdapter(WhoIsOnCallEntity)") {

  /**
   * Positions map to the when-branches in fromJson: index 2 is identifiedWith and 3 is type, which
   * differs from the order of the local variables below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "customerId",
    "identifiedWith",
    "type"
  )

  override fun toJson(writer: JsonWriter, value: WhoIsOnCallEntity?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("id").value(value.id)
      writer.name("customerId").value(value.customerId)
      // A null identifiedWith reaches value(null), which Moshi writes as a JSON null or omits,
      // depending on the writer's serializeNulls setting.
      writer.name("identifiedWith").value(value.identifiedWith)
      writer.name("type").value(value.type)
      writer.endObject()
    }
  }

  override fun fromJson(reader: JsonReader): WhoIsOnCallEntity? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<WhoIsOnCallEntity>()
    var _errorBuilder: StringBuilder? = null
    var id: String? = null
    var customerId: String? = null
    var type: String? = null
    var identifiedWith: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            id = reader.nextString()
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            customerId = reader.nextString()
          }
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            identifiedWith = reader.nextString()
          }
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            type = reader.nextString()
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
    // Every missing required field is recorded before any exception is thrown, so an object
    // lacking both id and type throws once with messages for both, followed by the reader path.
    if (id == null) {
      _errorBuilder = _errorBuilder.appendNullableError("id")
    }
    if (customerId == null) {
      _errorBuilder = _errorBuilder.appendNullableError("customerId")
    }
    if (type == null) {
      _errorBuilder = _errorBuilder.appendNullableError("type")
    }
    if (_errorBuilder != null) {
      _errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_errorBuilder.toString())
    }

    return WhoIsOnCallEntity(
        id = id!!,
        customerId = customerId!!,
        type = type!!,
        identifiedWith = identifiedWith
    )
  }
}
