/*
 * Converts a Timeline to and from JSON. The layers list is handed to a Moshi adapter for
 * List<Layer>, while dayOfMonth is read and written directly. Both properties are required, and
 * fromJson reports every one that is absent or null in a single JsonDataException.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

class KotshiTimelineJsonAdapter(
    moshi: Moshi
) : NamedJsonAdapter<Timeline>("KotshiJsonAdapter(Timeline)") {
    /**
     * Resolved once from the Moshi instance given to the constructor, with no qualifier
     * annotations and the field name "layers".
     */
    private val layersAdapter: JsonAdapter<List<Layer>> =
        moshi.adapter<List<Layer>>(Types.newParameterizedType(List::class.java,
            Layer::class.java), setOf(), "layers")

    private val options: JsonReader.Options = JsonReader.Options.of("dayOfMonth", "layers")

    override fun toJson(writer: JsonWriter, value: Timeline?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("dayOfMonth").value(value.dayOfMonth)
        writer.name("layers")
        layersAdapter.toJson(writer, value.layers)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Timeline? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<Timeline?>()
        }
        var dayOfMonthSet = false

        var dayOfMonth: Int = 0
        var layers: List<Layer>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null dayOfMonth is consumed without setting the flag, so it is reported
                    // exactly like a missing key.
                    dayOfMonth = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextInt()
                    }
                    dayOfMonthSet = true
                }
                1 -> {
                    // Whatever the list adapter returns is stored. If it yields null, the check
                    // below reports layers as missing.
                    layers = layersAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var error: StringBuilder? = null
        if (!dayOfMonthSet) {
            error = error.appendNullableError("dayOfMonth")
        }
        // Both problems are collected before throwing. The cast in the return cannot fail, because
        // a null list has already thrown.
        if (layers == null) {
            error = error.appendNullableError("layers")
        }
        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        }
        return Timeline(
            dayOfMonth = dayOfMonth,
            layers = layers as List<Layer>
        )
    }
}
