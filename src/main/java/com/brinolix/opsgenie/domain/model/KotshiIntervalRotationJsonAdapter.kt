/*
 * Converts IntervalRotation to and from JSON: three string keys are read in place, and
 * intervalPeriods is decoded as a list through a Moshi adapter built for List<IntervalPeriod>.
 * fromJson walks the object once and keeps the last value seen for a repeated key. It skips names
 * it does not know and builds the result even when every key is absent. toJson mirrors this,
 * writing rotationId, entityName, rotationName and intervalPeriods in that order.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

class KotshiIntervalRotationJsonAdapter(
    moshi: Moshi
) : NamedJsonAdapter<IntervalRotation>("KotshiJsonAdapter(IntervalRotation)") {

    /**
     * The parameterized type makes Moshi resolve whatever adapter it holds for IntervalPeriod to
     * decode each element.
     */
    private val intervalPeriodsAdapter: JsonAdapter<List<IntervalPeriod>> = moshi.adapter(Types.newParameterizedType(List::class.java, IntervalPeriod::class.java), emptySet(), "intervalPeriods")

    private val options: JsonReader.Options =
        JsonReader.Options.of("rotationId", "entityName", "rotationName", "intervalPeriods")

    override fun fromJson(reader: JsonReader): IntervalRotation? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var rotationId: String? = null
        var entityName: String? = null
        var rotationName: String? = null
        var intervalPeriods: List<IntervalPeriod>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    // A null string is consumed with skipValue rather than read, since nextString
                    // fails on a NULL token; the property simply stays null.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        rotationId = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        entityName = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        rotationName = reader.nextString()
                    }
                }
                3 -> {
                    intervalPeriods = intervalPeriodsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required, so a body such as {} yields an IntervalRotation with all four
        // properties null.
        val result = IntervalRotation(
            rotationId = rotationId,
            entityName = entityName,
            rotationName = rotationName,
            intervalPeriods = intervalPeriods
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: IntervalRotation?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("rotationId")
        writer.value(value.rotationId)
        writer.name("entityName")
        writer.value(value.entityName)
        writer.name("rotationName")
        writer.value(value.rotationName)
        writer.name("intervalPeriods")
        // The list adapter receives the value even when it is null and decides how to write it.
        intervalPeriodsAdapter.toJson(writer, value.intervalPeriods)
        writer.endObject()
    }
}
