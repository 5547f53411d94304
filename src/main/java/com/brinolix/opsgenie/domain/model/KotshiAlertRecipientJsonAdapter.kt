/*
 * Converts AlertRecipient to and from a JSON object with six keys. "dateTime" and "state" are
 * handed to adapters that Moshi supplies, and the four string keys are read directly. No key is
 * required: any key that is missing or null leaves its property null, so fromJson never fails on
 * missing data and only errors raised by the reader or the nested adapters can stop it.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName", "RemoveExplicitTypeArguments", "PrivatePropertyName", "UnnecessaryOptInAnnotation",
    "FunctionName", "RedundantVisibilityModifier", "RedundantRequireNotNullCall", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RemoveRedundantQualifierName")
class KotshiAlertRecipientJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AlertRecipient>("KotshiJsonAdapter(AlertRecipient)") {
    /**
     * These two adapters are resolved once, when this adapter is built. Whatever they return for a
     * JSON null is passed through unchanged.
     */
    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "dateTime")
    private val stateAdapter: JsonAdapter<AlertResponderState> = moshi.adapter(AlertResponderState::class.java, emptySet(), "state")
    /**
     * The position of each key in this list is the branch number used in fromJson, so any key
     * added or reordered here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateTime", "method", "state", "time", "userFullName", "userId")

    /**
     * Always writes all six keys in a fixed order. Null strings go through value(), and the nested
     * values go to their adapters, even when they are null.
     */
    override fun toJson(writer: JsonWriter, value_: AlertRecipient?): Unit {
        if(value_ == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("dateTime")
        dateTimeAdapter.toJson(writer, value_.dateTime)
        writer.name("method").value(value_.method)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("time").value(value_.time)
        writer.name("userFullName").value(value_.userFullName)
        writer.name("userId").value(value_.userId)
        writer.endObject()
    }

    /**
     * Returns null for a top-level JSON null. Otherwise every property starts as null, and a key
     * that appears twice is resolved by the last occurrence.
     */
    override fun fromJson(reader: JsonReader): AlertRecipient? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<AlertRecipient>()
        }
        reader.beginObject()
        var dateTime0: DateTime? = null
        var method0: String? = null
        var state0: AlertResponderState? = null
        var time0: String? = null
        var userFullName0: String? = null
        var userId0: String? = null
        loop@while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects, are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dateTime0 = dateTimeAdapter.fromJson(reader)
                // A JSON null is consumed without calling nextString, which would throw on null,
                // so the property stays null.
                1 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    method0 = reader.nextString()
                }
                2 -> state0 = stateAdapter.fromJson(reader)
                3 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    time0 = reader.nextString()
                }
                4 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    userFullName0 = reader.nextString()
                }
                5 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    userId0 = reader.nextString()
                }
            }
        }
        reader.endObject()
        // With no required fields, {} gives a recipient whose properties are all null.
        return AlertRecipient(
            dateTime = dateTime0,
            method = method0,
            state = state0,
            time = time0,
            userFullName = userFullName0,
            userId = userId0
        )
    }

}
