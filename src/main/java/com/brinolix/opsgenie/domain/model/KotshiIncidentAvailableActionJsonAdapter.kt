/*
 * Converts IncidentAvailableAction to and from JSON. The action property is stored under the JSON
 * key "url" and handled by Moshi's adapter for IncidentAvailableActionType. Both label and action
 * are required, so reading throws a JsonDataException if either is missing.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiIncidentAvailableActionJsonAdapter(moshi: Moshi) :
        NamedJsonAdapter<IncidentAvailableAction>("KotshiJsonAdapter(IncidentAvailableAction)") {

    private val actionAdapter = moshi.adapter<IncidentAvailableActionType>(IncidentAvailableActionType::class.java, emptySet<Annotation>(), "action")


    /**
     * Only JSON names appear here, so "url" at index 1 feeds the action branch, and the JSON form
     * has no "action" key.
     */
    private val options = JsonReader.Options.of("label", "url")

    override fun toJson(writer: JsonWriter, value: IncidentAvailableAction?) {
        if (value === null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("label").value(value.label)
        writer.name("url")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): IncidentAvailableAction? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull<IncidentAvailableAction>()
        }
        reader.beginObject()
        var label: String? = null
        var action: IncidentAvailableActionType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        label = reader.nextString()
                    }
                }
                // The type adapter's result is stored without a null check; a null result is
                // rejected by the required-field check below.
                1 -> action = actionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var errorBuilder: StringBuilder? = null
        if (label == null) {
            errorBuilder = errorBuilder.appendNullableError("label")
        }
        if (action == null) {
            // The two-argument form reports both the property name and its JSON name, so the
            // message points at the "url" key that the payload actually uses.
            errorBuilder = errorBuilder.appendNullableError("action", "url")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }

        return IncidentAvailableAction(
            label = label!!,
            action = action!!
        )
    }
}
