/*
 * Reads and writes IntervalPeriod JSON objects with four keys: three strings read directly and an
 * entity object handed to the WhoIsOnCallEntity adapter obtained from Moshi. Every property is
 * optional, so fromJson never throws over missing keys, and absent keys and JSON nulls both leave
 * the property null. Names outside the option list are skipped along with their values. toJson
 * writes the four keys back in the same order as the option list.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

class KotshiIntervalPeriodJsonAdapter(
    moshi: Moshi
) : NamedJsonAdapter<IntervalPeriod>("KotshiJsonAdapter(IntervalPeriod)") {

    /**
     * The third argument names the property for Moshi's error messages. Null handling for entity
     * is left to this delegate on both read and write.
     */
    private val entityAdapter: JsonAdapter<WhoIsOnCallEntity> = moshi.adapter(WhoIsOnCallEntity::class.java, emptySet(), "entity")

    private val options: JsonReader.Options =
        JsonReader.Options.of("endTime", "entity", "startTime", "entityName")

    override fun fromJson(reader: JsonReader): IntervalPeriod? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var endTime: String? = null
        var entity: WhoIsOnCallEntity? = null
        var startTime: String? = null
        var entityName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        endTime = reader.nextString()
                    }
                }
                1 -> {
                    entity = entityAdapter.fromJson(reader)
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        startTime = reader.nextString()
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        entityName = reader.nextString()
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
        // All four arguments are passed, including nulls, so any defaults IntervalPeriod declares
        // are not used here.
        val result = IntervalPeriod(
            endTime = endTime,
            entity = entity,
            startTime = startTime,
            entityName = entityName
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: IntervalPeriod?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("endTime")
        // Null strings go through writer.value, so whether they appear as null or are left out
        // depends on the writer's serializeNulls setting.
        writer.value(value.endTime)
        writer.name("entity")
        entityAdapter.toJson(writer, value.entity)
        writer.name("startTime")
        writer.value(value.startTime)
        writer.name("entityName")
        writer.value(value.entityName)
        writer.endObject()
    }
}
