/*
 * Converts IncidentRespondersResponse to and from a JSON object whose only known key is
 * "responders", delegating each element to the IncidentResponder adapter from Moshi. fromJson
 * returns null for a top-level JSON null and skips unknown keys. It throws JsonDataException with
 * the reader path when responders is absent or decodes to null.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.IncidentResponder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiIncidentRespondersResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<IncidentRespondersResponse>("KotshiJsonAdapter(IncidentRespondersResponse)") {
    /**
     * Built once per adapter instance for the type List<IncidentResponder> and reused when both
     * reading and writing.
     */
    private val respondersAdapter: JsonAdapter<List<IncidentResponder>> = moshi.adapter(Types.newParameterizedType(List::class.java, IncidentResponder::class.java), emptySet(), "responders")

    private val options: JsonReader.Options = JsonReader.Options.of("responders")

    override fun toJson(writer: JsonWriter, value: IncidentRespondersResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("responders")
        respondersAdapter.toJson(writer, value.responders)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): IncidentRespondersResponse? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var responders: List<IncidentResponder>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "responders" key replaces the earlier list, so a later null replaces
                // a good list and then fails the check below.
                0 -> responders = respondersAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var _exception: StringBuilder? = null
        if (responders == null) {
            _exception = _exception.appendNullableError("responders")
        }
        if (null != _exception) {
            // The path is appended after the field names so the message points at the object's
            // position in the document.
            _exception.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(_exception.toString())
        }
        return IncidentRespondersResponse(responders = responders!!)
    }

}
