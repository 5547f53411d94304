/*
 * Converts WhoIsOnCallNotify objects to and from JSON objects with a nested entity and a
 * notifyType string. The entity is handled by the WhoIsOnCallEntity adapter obtained from Moshi.
 * Both fields are required. After the object closes, each one that is still null adds a message,
 * and a single JsonDataException carries all of them.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiWhoIsOnCallNotifyJsonAdapter(
  moshi: Moshi
) : NamedJsonAdapter<WhoIsOnCallNotify>("KotshiJsonAdapter(WhoIsOnCallNotify)") {
  private val entityAdapter: JsonAdapter<WhoIsOnCallEntity> = moshi.adapter(WhoIsOnCallEntity::class.java,
      emptySet(), "entity")

  private val options: JsonReader.Options = JsonReader.Options.of(
    "entity",
    "notifyType"
  )

  override fun toJson(writer: JsonWriter, value: WhoIsOnCallNotify?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("entity")
      entityAdapter.toJson(writer, value.entity)
      writer.name("notifyType").value(value.notifyType)
      writer.endObject()
    }
  }

  override fun fromJson(reader: JsonReader): WhoIsOnCallNotify? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<WhoIsOnCallNotify>()
    var _errorBuilder: StringBuilder? = null
    var _entity: WhoIsOnCallEntity? = null
    var notifyType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Any exception from the entity adapter propagates from here, ending the read before the
          // required-field checks below run.
          _entity = entityAdapter.fromJson(reader)
        }
        1 -> {
          // A JSON null is skipped rather than stored, so notifyType stays null and is reported as
          // missing after the loop.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            notifyType = reader.nextString()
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
    if (_entity == null) {
      _errorBuilder = _errorBuilder.appendNullableError("entity")
    }
    if (notifyType == null) {
      _errorBuilder = _errorBuilder.appendNullableError("notifyType")
    }
    if (_errorBuilder != null) {
      _errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_errorBuilder.toString())
    }

    return WhoIsOnCallNotify(
        entity = _entity!!,
        notifyType = notifyType!!
    )
  }
}
