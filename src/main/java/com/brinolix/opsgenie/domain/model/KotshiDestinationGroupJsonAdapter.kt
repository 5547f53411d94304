/*
 * Converts DestinationGroup values to and from JSON objects keyed "destinations" and "method".
 * Writing emits both keys and hands the list to an adapter resolved from the supplied Moshi
 * instance. Reading keeps the last value seen for each known key and skips unknown keys. It then
 * throws JsonDataException naming every required property that is still null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiDestinationGroupJsonAdapter (
  moshi: Moshi
) : NamedJsonAdapter<DestinationGroup>("KotshiJsonAdapter(DestinationGroup)") {
  private val destinationsAdapter: JsonAdapter<List<Destination>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Destination::class.java), emptySet(), "destinations")

  private val options: JsonReader.Options = JsonReader.Options.of("destinations", "method")

  override fun toJson(writer: JsonWriter, value: DestinationGroup?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("destinations")
    destinationsAdapter.toJson(writer, value.destinations)
    writer.name("method").value(value.method)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DestinationGroup? {
    // A top-level JSON null is consumed and returned as null instead of being read as an object.
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    var _destinations: List<Destination>? = null
    var _method: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _destinations = destinationsAdapter.fromJson(reader)
        }
        1 -> {
          // A JSON null here is consumed and ignored, so a missing or null method is reported by
          // the check below.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            _method = reader.nextString()
          }
        }
        else -> {
          // selectName does not consume an unmatched key, so both its name and its value are
          // skipped here.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var _error: StringBuilder? = null
    if (_destinations == null) {
      _error = _error.appendNullableError("destinations")
    }
    if (_method == null) {
      _error = _error.appendNullableError("method")
    }
    if (_error != null) {
      _error.append(" (at path ").append(reader.path).append(')')
      val message = _error.toString()
      throw JsonDataException(message)
    }
    return DestinationGroup(destinations = _destinations!!, method = _method!!)
  }
}
