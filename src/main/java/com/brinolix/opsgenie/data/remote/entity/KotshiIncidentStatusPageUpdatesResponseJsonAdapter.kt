/*
 * Maps IncidentStatusPageUpdatesResponse to and from a JSON object with one required key,
 * "statusPageEntries", using Moshi's streaming API. A nested adapter from the supplied Moshi
 * instance handles the list of IncidentStatusPageUpdateEntry items, so how each entry is parsed
 * depends on what that instance has registered.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiIncidentStatusPageUpdatesResponseJsonAdapter(moshi: Moshi) :
        NamedJsonAdapter<IncidentStatusPageUpdatesResponse>("KotshiJsonAdapter(IncidentStatusPageUpdatesResponse)") {

    /**
     * Looked up once at construction; the adapter's own rules decide how each element is read and
     * written.
     */
    private val statusPageEntriesAdapter: JsonAdapter<List<IncidentStatusPageUpdateEntry>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IncidentStatusPageUpdateEntry::class.java), setOf(), "statusPageEntries")

    private val options: JsonReader.Options = JsonReader.Options.of("statusPageEntries")

    override fun fromJson(reader: JsonReader): IncidentStatusPageUpdatesResponse? {
        var statusPageEntries_value: List<IncidentStatusPageUpdateEntry>? = null
        var error: StringBuilder? = null

        // An explicit JSON null in place of the object maps to a null result.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> statusPageEntries_value = statusPageEntriesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the key is missing, or the nested adapter returned null for it, this is recorded as
        // an error and no instance is built.
        if (statusPageEntries_value == null) {
            error = error.appendNullableError("statusPageEntries")
        }

        // Errors are collected first and thrown together as a single JsonDataException, with the
        // reader's path added for context.
        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        }
        return IncidentStatusPageUpdatesResponse(statusPageEntries = statusPageEntries_value!!)
    }

    /**
     * A null value becomes JSON null; otherwise the object always holds exactly the one key.
     */
    override fun toJson(writer: JsonWriter, value: IncidentStatusPageUpdatesResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        
        writer.beginObject()
        writer.name("statusPageEntries")
        statusPageEntriesAdapter.toJson(writer, value.statusPageEntries)
        writer.endObject()
    }
}
