/*
 * Converts ServiceAudienceRequest to and from a JSON object whose only key is "serviceIds", which
 * a Moshi list-of-strings adapter reads and writes. fromJson skips any other key and throws
 * JsonDataException, with the reader's path in the message, when "serviceIds" ends up null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

class KotshiServiceAudienceRequestJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ServiceAudienceRequest>("KotshiJsonAdapter(ServiceAudienceRequest)") {
  private val serviceIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "serviceIds")
  /**
   * "serviceIds" is at index 0, the only index that the when branch in fromJson handles apart from
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceIds")

  override fun toJson(writer: JsonWriter, value: ServiceAudienceRequest?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
      serviceIdsAdapter.toJson(writer.name("serviceIds"), value.serviceIds)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ServiceAudienceRequest? {
    if (reader.peek() == JsonReader.Token.NULL) {
      // A JSON null as the whole value gives a null request instead of an error.
      return reader.nextNull()
    }
    var serviceIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Reading continues to the end of the object even after this key is found, so unknown keys
        // that follow it are still consumed.
        0 -> serviceIds = serviceIdsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The builder stays null while nothing is missing, and that is the condition checked below
    // before construction.
    var _missingProperties: StringBuilder? = null
    if (serviceIds == null) {
       _missingProperties = _missingProperties.appendNullableError("serviceIds")
    }
    if (_missingProperties != null) {
      _missingProperties.append(" (at path ${reader.path})")
      throw JsonDataException(_missingProperties.toString())
    }
    // The null check above ensures this assertion holds.
    return ServiceAudienceRequest(
        serviceIds = serviceIds!!
    )
  }
}
