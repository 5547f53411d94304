/*
 * Converts ServiceInfo to and from a JSON object made of "count", "hasNext" and a "services" list
 * of Service. The two scalars are read and written directly; the list goes through a Moshi adapter
 * created in the constructor. Every property is optional, so absent or null keys become null and
 * unknown keys are skipped.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

class KotshiServiceInfoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ServiceInfo>("KotshiJsonAdapter(ServiceInfo)") {
  private val servicesAdapter: JsonAdapter<List<Service>> = moshi.adapter(Types.newParameterizedType(List::class.java, Service::class.java), setOf(), "services")
  /**
   * Indices 0 to 2 here are the branches of the when in fromJson, so the order of this list and
   * those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "hasNext", "services")

  override fun toJson(writer: JsonWriter, value: ServiceInfo?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
      writer.name("count").value(value.count)
      writer.name("hasNext").value(value.hasNext)
      servicesAdapter.toJson(writer.name("services"), value.services)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ServiceInfo? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var count: Int? = null
    var hasNext: Boolean? = null
    var services: List<Service>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // As with every scalar branch here, a JSON null is skipped and the local stays null.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else count = reader.nextInt()
        }
        1 -> {
          // nextBoolean accepts only true or false, so a value such as "yes" makes it throw.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else hasNext = reader.nextBoolean()
        }
        // The services list is parsed by the adapter, so any error inside one Service stops the
        // whole parse.
        2 -> services = servicesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The hasNext property is copied exactly as read; this adapter does not derive it from the
    // count or the list.
    return ServiceInfo(
        count = count,
        hasNext = hasNext,
        services = services
    )
  }
}
