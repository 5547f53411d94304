/*
 * Parses and writes IncidentTimelineResponse, an object with three required string keys and a
 * required list of timeline entries. Each entry is handled by a nested adapter that the supplied
 * Moshi instance resolves for IncidentTimelineEntryResponse, so the entry rules (required keys,
 * defaulted maps) apply to every element of the list. A single failing entry aborts the whole
 * parse.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiIncidentTimelineResponseJsonAdapter(moshi: Moshi) :
        NamedJsonAdapter<IncidentTimelineResponse>("KotshiJsonAdapter(IncidentTimelineResponse)") {

    /**
     * The element type given here makes Moshi apply the entry adapter to each item in the
     * timelineEntries array.
     */
    private val timelineEntriesAdapter: JsonAdapter<List<IncidentTimelineEntryResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IncidentTimelineEntryResponse::class.java), setOf(), "timelineEntries")

    /**
     * The indices 0 to 3 returned by selectName follow this order and match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId", "incidentId", "domainIdentifier", "timelineEntries")

    override fun fromJson(reader: JsonReader): IncidentTimelineResponse? {
        var customerId_value: String? = null
        var incidentId_value: String? = null
        var domainIdentifier_value: String? = null
        var timelineEntries_value: List<IncidentTimelineEntryResponse>? = null
        var error: StringBuilder? = null

        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // For each string key, a JSON null is skipped instead of read, which leaves the
                // value null and makes it fail the required check after the loop.
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        
                    } else {
                        customerId_value = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        
                    } else {
                        incidentId_value = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        
                    } else {
                        domainIdentifier_value = reader.nextString()
                    }
                }
                // Any JsonDataException raised while reading an entry comes from the nested
                // adapter and ends this parse before the checks below run.
                3 -> timelineEntries_value = timelineEntriesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All four keys are required. Every missing one is added to the same message before
        // anything is thrown, so one failure can name several keys.
        if (customerId_value == null) {
            error = error.appendNullableError("customerId")
        }
        if (incidentId_value == null) {
            error = error.appendNullableError("incidentId")
        }
        if (domainIdentifier_value == null) {
            error = error.appendNullableError("domainIdentifier")
        }
        if (timelineEntries_value == null) {
            error = error.appendNullableError("timelineEntries")
        }

        // The reader's path at this point, such as "$" at the top level, is added to the message
        // to show where the object was.
        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        }
        // The non-null assertions cannot fail here, because any null value would already have
        // added to the error and thrown above.
        return IncidentTimelineResponse(customerId = customerId_value!!, incidentId = incidentId_value!!, domainIdentifier = domainIdentifier_value!!, timelineEntries = timelineEntries_value!!)
    }

    /**
     * The three strings are written directly as JSON strings, and the list is written through the
     * same nested adapter used for reading, so output and input keys match.
     */
    override fun toJson(writer: JsonWriter, value: IncidentTimelineResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        
        writer.beginObject()
        writer.name("customerId")
        writer.value(value.customerId)
        writer.name("incidentId")
        writer.value(value.incidentId)
        writer.name("domainIdentifier")
        writer.value(value.domainIdentifier)
        writer.name("timelineEntries")
        timelineEntriesAdapter.toJson(writer, value.timelineEntries)
        writer.endObject()
    }
}
