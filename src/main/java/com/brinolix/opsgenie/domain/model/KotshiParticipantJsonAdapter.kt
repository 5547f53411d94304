/*
 * Converts Participant to and from a JSON object with five members, and any of them may be absent
 * or null. Four are strings read directly, while escalationTime goes through the adapter Moshi
 * supplies for the boxed Double type. Reading never throws for missing members, so an empty object
 * yields a Participant with every property null. Writing emits the members in the same order as
 * the options list.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiParticipantJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<Participant>("KotshiJsonAdapter(Participant)") {

    /**
     * The boxed Double type is used, so escalationTime can carry null in both directions.
     */
    private val escalationTimeAdapter: JsonAdapter<Double?>

    /**
     * Indexes 0 to 4 map to name, type, id, notifyType and escalationTime in the when branches of
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "id", "notifyType", "escalationTime")

    init {
        escalationTimeAdapter = moshi.adapter(Double::class.javaObjectType, emptySet(), "escalationTime")
    }

    override fun toJson(writer: JsonWriter, value: Participant?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        with(writer) {
            name("name")
            // Null properties go through JsonWriter's null handling, so whether their names appear
            // in the output depends on the writer's serializeNulls setting.
            value(value.name)

            name("type")
            value(value.type)

            name("id")
            value(value.id)

            name("notifyType")
            value(value.notifyType)

            name("escalationTime")
            escalationTimeAdapter.toJson(writer, value.escalationTime)
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Participant? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var name: String? = null
        var type: String? = null
        var id: String? = null
        var notifyType: String? = null
        var escalationTime: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        name = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        type = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        id = reader.nextString()
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        notifyType = reader.nextString()
                    }
                }
                4 -> {
                    // Handling of nulls and numbers for escalationTime is left entirely to the
                    // delegate adapter.
                    escalationTime = escalationTimeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown members are consumed as name plus value so the loop stays aligned on
                    // the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // There is no required-field check, so absent or null members pass through as null
        // properties.
        return Participant(
                name = name, type = type, id = id, notifyType = notifyType, escalationTime = escalationTime
        )
    }
}
