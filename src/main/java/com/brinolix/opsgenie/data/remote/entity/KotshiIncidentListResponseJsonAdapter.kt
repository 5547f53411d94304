/*
 * Converts IncidentListResponse to and from a JSON object with a single "incidents" key, using the
 * Moshi list adapter for Incident elements. fromJson does no presence check. An absent key, or one
 * whose adapter returns null, leaves incidents null, and that null is passed straight to the
 * constructor.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.Incident
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

class KotshiIncidentListResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<IncidentListResponse>("KotshiJsonAdapter(IncidentListResponse)") {
    private val incidentsAdapter: JsonAdapter<List<Incident>> = moshi.adapter(Types.newParameterizedType(List::class.java, Incident::class.java), emptySet(), "incidents")

    private val options: JsonReader.Options = JsonReader.Options.of("incidents")

    override fun toJson(writer: JsonWriter, value: IncidentListResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("incidents")
        incidentsAdapter.toJson(writer, value.incidents)
        writer.endObject()
    }

    /**
     * A top-level JSON null yields null instead of an object.
     */
    override fun fromJson(reader: JsonReader): IncidentListResponse? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var incidents: List<Incident>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When the key repeats, the later value overwrites the earlier one.
                0 -> incidents = incidentsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IncidentListResponse(incidents = incidents)
    }

}
