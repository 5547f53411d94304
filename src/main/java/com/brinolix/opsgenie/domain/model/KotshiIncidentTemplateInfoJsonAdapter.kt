/*
 * Converts IncidentTemplateInfo to and from a JSON object with two keys, incidentTemplates and
 * startKey. The list goes through a Moshi list adapter that is resolved once in the constructor.
 * startKey is read and written inline as a string. fromJson tolerates missing keys, explicit nulls
 * and unknown keys, so any field the JSON does not supply ends up null in the result.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("ClassName")
class KotshiIncidentTemplateInfoJsonAdapter (moshi: Moshi): NamedJsonAdapter<IncidentTemplateInfo>(
    "KotshiJsonAdapter(IncidentTemplateInfo)") {

    /**
     * Resolved once from Moshi for List<IncidentTemplate>, so each element is converted by
     * whatever adapter Moshi supplies for IncidentTemplate.
     */
    private val incidentTemplatesAdapter: JsonAdapter<List<IncidentTemplate?>> = moshi.adapter(Types.newParameterizedType(List::class.java, IncidentTemplate::class.java), emptySet(), "incidentTemplates")

    /**
     * selectName returns a name's position in this list, so the 0 and 1 branches in fromJson
     * depend on this order; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("incidentTemplates",
            "startKey")

    override fun toJson(writer: JsonWriter, value: IncidentTemplateInfo?) {
        if(value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("incidentTemplates")
        incidentTemplatesAdapter.toJson(writer, value.incidentTemplates)
        writer.name("startKey")
        writer.value(value.startKey)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): IncidentTemplateInfo? {
        if(reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        reader.beginObject()
        var incidentTemplates: List<IncidentTemplate?>? = null
        var startKey: String? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    incidentTemplates = incidentTemplatesAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit null is consumed and ignored, which leaves startKey null,
                    // exactly as if the key were missing.
                    if(reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        startKey = reader.nextString()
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

        return IncidentTemplateInfo(
            incidentTemplates = incidentTemplates,
            startKey = startKey
        )
    }
}
