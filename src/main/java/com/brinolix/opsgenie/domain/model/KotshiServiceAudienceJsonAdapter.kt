/*
 * Converts ServiceAudience to and from a JSON object with the keys "services", "responders" and
 * "stakeholders", passing each value to a Moshi adapter built once in the constructor. toJson
 * writes the three keys in a fixed order. fromJson fills one local per key, ignores keys it does
 * not know, and builds the object only after checking that all three were found. If any are
 * absent, it reports every absent one together in a single JsonDataException.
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

class KotshiServiceAudienceJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ServiceAudience>("KotshiJsonAdapter(ServiceAudience)") {
  /**
   * The last argument is the property name that Moshi puts in error messages. Both list adapters
   * resolve the same List<IdNamePair> type but are kept as separate fields.
   */
  private val servicesAdapter: JsonAdapter<List<IdNamePair>> = moshi.adapter(Types.newParameterizedType(List::class.java, IdNamePair::class.java), setOf(), "services")
  private val respondersAdapter: JsonAdapter<ServiceAudienceResponders> = moshi.adapter(ServiceAudienceResponders::class.java, setOf(), "responders")
  private val stakeholdersAdapter: JsonAdapter<List<IdNamePair>> = moshi.adapter(Types.newParameterizedType(List::class.java, IdNamePair::class.java), setOf(), "stakeholders")
  /**
   * The position of each name here is the index that selectName returns in fromJson, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("services", "responders", "stakeholders")

  override fun toJson(writer: JsonWriter, value: ServiceAudience?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
      servicesAdapter.toJson(writer.name("services"), value.services)
      respondersAdapter.toJson(writer.name("responders"), value.responders)
      stakeholdersAdapter.toJson(writer.name("stakeholders"), value.stakeholders)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ServiceAudience? {
    if (reader.peek() == JsonReader.Token.NULL) {
      // nextNull consumes the null token, so the reader has moved past the value when null is
      // returned.
      return reader.nextNull()
    }
    var services: List<IdNamePair>? = null
    var responders: ServiceAudienceResponders? = null
    var stakeholders: List<IdNamePair>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> services = servicesAdapter.fromJson(reader)
        1 -> responders = respondersAdapter.fromJson(reader)
        2 -> stakeholders = stakeholdersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each property that is still null is added to this builder, so one error names all missing
    // keys, for example both "services" and "stakeholders".
    var _missingProperties: StringBuilder? = null
    if (services == null) {
       _missingProperties = _missingProperties.appendNullableError("services")
    }
    if (responders == null) {
       _missingProperties = _missingProperties.appendNullableError("responders")
    }
    if (stakeholders == null) {
       _missingProperties = _missingProperties.appendNullableError("stakeholders")
    }
    if (_missingProperties != null) {
      // Because endObject has already run, the path in the message points at the object itself
      // rather than at one of its fields.
      _missingProperties.append(" (at path ${reader.path})")
      throw JsonDataException(_missingProperties.toString())
    }
    // The checks above ensure that these non-null assertions cannot fail.
    return ServiceAudience(
        services = services!!,
        responders = responders!!,
        stakeholders = stakeholders!!
    )
  }
}
