/*
 * Converts Forwarding values to and from JSON objects using Moshi's streaming reader and writer.
 * Strings are read and written inline, while the two Time fields go to adapters taken from the
 * Moshi instance at construction. Reading collects each known key into a local and ignores unknown
 * keys. It then checks that id, endTime and startTime were found before building the object, and
 * throws one JsonDataException naming every one of them that is missing.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiForwardingJsonAdapter(moshi: Moshi) :
        NamedJsonAdapter<Forwarding>("KotshiJsonAdapter(Forwarding)") {

    /**
     * Looked up once per adapter instance; the final argument gives Moshi the field name to use
     * when reporting errors.
     */
    private val endTimeAdapter = moshi.adapter<Time>(Time::class.java, emptySet<Annotation>(), "endTime")
    private val startTimeAdapter = moshi.adapter<Time>(Time::class.java, emptySet<Annotation>(), "startTime")


    /**
     * The index of each name here is the branch number in fromJson's when, for example "endTime"
     * is 3 and "startTime" is 7, so reordering or inserting a name means renumbering those
     * branches.
     */
    private val options = JsonReader.Options.of("id", "alias", "endDateStr", "endTime", "fromUser", "fromUserFullName", "startDateStr", "startTime", "toUser", "toUserFullName")

    /**
     * A null Forwarding is written as JSON null. Nullable strings go through writer.value, so the
     * writer's serializeNulls setting decides whether a null property is written as null or
     * dropped.
     */
    override fun toJson(writer: JsonWriter, value: Forwarding?) {
        if (value === null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id").value(value.id)
        writer.name("alias").value(value.alias)
        writer.name("endDateStr").value(value.endDateStr)
        writer.name("endTime")
        endTimeAdapter.toJson(writer, value.endTime)
        writer.name("fromUser").value(value.fromUser)
        writer.name("fromUserFullName").value(value.fromUserFullName)
        writer.name("startDateStr").value(value.startDateStr)
        writer.name("startTime")
        startTimeAdapter.toJson(writer, value.startTime)
        writer.name("toUser").value(value.toUser)
        writer.name("toUserFullName").value(value.toUserFullName)
        writer.endObject()
    }

    /**
     * A top-level JSON null returns null. Inside the object, a key given as null is skipped and
     * its local keeps its earlier value, so {"alias":"a","alias":null} still ends with alias "a".
     */
    override fun fromJson(reader: JsonReader): Forwarding? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull<Forwarding>()
        }
        reader.beginObject()
        var id: String? = null
        var alias: String? = null
        var endDateStr: String? = null
        var endTime: Time? = null
        var fromUser: String? = null
        var fromUserFullName: String? = null
        var startDateStr: String? = null
        var startTime: Time? = null
        var toUser: String? = null
        var toUserFullName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextString also accepts a number token and returns its text, so "id":42
                        // becomes "42".
                        id = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        alias = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        endDateStr = reader.nextString()
                    }
                }
                // The Time adapter's result is stored without a null check; a null result is
                // caught by the required-field check below.
                3 -> endTime = endTimeAdapter.fromJson(reader)
                4 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        fromUser = reader.nextString()
                    }
                }
                5 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        fromUserFullName = reader.nextString()
                    }
                }
                6 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        startDateStr = reader.nextString()
                    }
                }
                7 -> startTime = startTimeAdapter.fromJson(reader)
                8 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        toUser = reader.nextString()
                    }
                }
                9 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        toUserFullName = reader.nextString()
                    }
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // whole value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The builder stays null until the first missing field, so a payload lacking both endTime
        // and startTime reports both in one exception.
        var errorBuilder: StringBuilder? = null
        if (id == null) {
            errorBuilder = errorBuilder.appendNullableError("id")
        }
        if (endTime == null) {
            errorBuilder = errorBuilder.appendNullableError("endTime")
        }
        if (startTime == null) {
            errorBuilder = errorBuilder.appendNullableError("startTime")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }

        // These !! assertions cannot fail, because the check above has already thrown for each of
        // the three when it is null.
        return Forwarding(
            id = id!!,
            endTime = endTime!!,
            startTime = startTime!!,
            alias = alias,
            endDateStr = endDateStr,
            fromUser = fromUser,
            fromUserFullName = fromUserFullName,
            startDateStr = startDateStr,
            toUser = toUser,
            toUserFullName = toUserFullName
        )
    }
}
