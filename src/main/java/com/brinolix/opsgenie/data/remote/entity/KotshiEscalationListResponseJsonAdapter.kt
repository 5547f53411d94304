/*
 * Maps EscalationListResponse to a JSON object with a required "escalations" array, and back.
 * Writing opens the object, hands the list to the element-aware list adapter and closes the
 * object. Reading consumes the whole object and ignores foreign keys. It then rejects a missing or
 * null array with a JsonDataException that names the field and its path.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.Escalation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiEscalationListResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<EscalationListResponse>("KotshiJsonAdapter(EscalationListResponse)") {
    private val options: JsonReader.Options = JsonReader.Options.of("escalations")
    private val escalationsAdapter: JsonAdapter<List<Escalation>> = moshi.adapter(Types.newParameterizedType(List::class.java, Escalation::class.java), kotlin.collections.emptySet(), "escalations")

    /**
     * A null response is written as a bare JSON null rather than as an empty object.
     */
    override fun toJson(writer: JsonWriter, value: EscalationListResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("escalations")
        escalationsAdapter.toJson(writer, value.escalations)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EscalationListResponse? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<EscalationListResponse?>()
        }

        var errorBuilder: StringBuilder? = null
        var escalations: List<Escalation>? = null

        reader.beginObject()
        // hasNext turns false at the closing brace, which lets endObject below succeed.
        kotshi@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> escalations = escalationsAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is checked only after endObject, so the whole object is consumed before the error,
        // and the path in the message reflects that point.
        if (escalations == null) {
            errorBuilder = errorBuilder.appendNullableError("escalations")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        return EscalationListResponse(
            escalations = escalations!!
        )
    }
}
