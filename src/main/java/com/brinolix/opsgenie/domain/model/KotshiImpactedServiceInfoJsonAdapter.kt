/*
 * Maps ImpactedServiceInfo to a JSON object holding a count, a hasNext flag and a services array,
 * with the array passed to Moshi's List<ImpactedService> adapter. Every property is optional, so a
 * missing or null key leaves it null and no field check throws.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import se.ansman.kotshi.NamedJsonAdapter

class KotshiImpactedServiceInfoJsonAdapter(moshi: Moshi) :
        NamedJsonAdapter<ImpactedServiceInfo>("KotshiJsonAdapter(ImpactedServiceInfo)") {

    private val servicesAdapter = moshi.adapter<List<ImpactedService>>(Types.newParameterizedType(List::class.java, ImpactedService::class.java), emptySet<Annotation>(), "services")


    private val options = JsonReader.Options.of("count", "hasNext", "services")

    override fun toJson(writer: JsonWriter, value: ImpactedServiceInfo?) {
        if (value === null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // count and hasNext are nullable and passed to writer.value, so a null count follows the
        // writer's null handling instead of being written as 0.
        writer.name("count").value(value.count)
        writer.name("hasNext").value(value.hasNext)
        writer.name("services")
        servicesAdapter.toJson(writer, value.services)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ImpactedServiceInfo? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull<ImpactedServiceInfo>()
        }
        reader.beginObject()
        var count: Int? = null
        var hasNext: Boolean? = null
        var services: List<ImpactedService>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextInt throws JsonDataException for values that are not whole or do not
                        // fit in an Int, such as 1.5 or 3000000000.
                        count = reader.nextInt()
                    }
                }
                1 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextBoolean accepts only true or false tokens.
                        hasNext = reader.nextBoolean()
                    }
                }
                2 -> services = servicesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ImpactedServiceInfo(
            count = count,
            hasNext = hasNext,
            services = services
        )
    }
}
