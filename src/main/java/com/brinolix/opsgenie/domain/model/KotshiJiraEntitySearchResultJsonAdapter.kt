/*
 * Converts JiraEntitySearchResult to and from a flat JSON object of five strings: id, key,
 * summary, summaryText and img, where img fills the property entityTypeIconUrl. No nested adapters
 * are used, so the constructor takes no Moshi instance. On read, all five values are required. An
 * absent key and a JSON null are treated alike, and all missing names are collected into one
 * JsonDataException that carries the reader's path.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiJiraEntitySearchResultJsonAdapter : NamedJsonAdapter<JiraEntitySearchResult>("KotshiJsonAdapter(JiraEntitySearchResult)") {
    /**
     * The indices 0 to 4 follow this order, so "img" is index 4 and fills entityTypeIconUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "summary", "summaryText", "img")

    override fun toJson(jsonWriter: JsonWriter, instance: JiraEntitySearchResult?) {
        if (instance == null) {
            jsonWriter.nullValue()
            return
        }
        jsonWriter.beginObject()
        jsonWriter.name("id").value(instance.id)
        jsonWriter.name("key").value(instance.key)
        jsonWriter.name("summary").value(instance.summary)
        jsonWriter.name("summaryText").value(instance.summaryText)
        // The property entityTypeIconUrl is written under "img", so output from toJson reads back
        // through option index 4.
        jsonWriter.name("img").value(instance.entityTypeIconUrl)
        jsonWriter.endObject()
    }

    override fun fromJson(jsonReader: JsonReader): JiraEntitySearchResult? {
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            return jsonReader.nextNull<JiraEntitySearchResult>()
        }

        jsonReader.beginObject()
        var id: String? = null
        var key: String? = null
        var summary: String? = null
        var summaryText: String? = null
        var entityTypeIconUrl: String? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                0 -> {
                    // The same skip-on-null pattern is used for every key, so a JSON null never
                    // overwrites a value and always counts as missing.
                    if (jsonReader.peek() == JsonReader.Token.NULL) {
                        jsonReader.skipValue()
                    } else {
                        // Moshi's nextString also accepts a JSON number and returns its text, so
                        // an id sent as 10001 is stored as "10001".
                        id = jsonReader.nextString()
                    }
                }
                1 -> {
                    if (jsonReader.peek() == JsonReader.Token.NULL) {
                        jsonReader.skipValue()
                    } else {
                        key = jsonReader.nextString()
                    }
                }
                2 -> {
                    if (jsonReader.peek() == JsonReader.Token.NULL) {
                        jsonReader.skipValue()
                    } else {
                        summary = jsonReader.nextString()
                    }
                }
                3 -> {
                    if (jsonReader.peek() == JsonReader.Token.NULL) {
                        jsonReader.skipValue()
                    } else {
                        summaryText = jsonReader.nextString()
                    }
                }
                4 -> {
                    if (jsonReader.peek() == JsonReader.Token.NULL) {
                        jsonReader.skipValue()
                    } else {
                        entityTypeIconUrl = jsonReader.nextString()
                    }
                }
                -1 -> {
                    // Unknown keys are consumed together with their values so that the loop stays
                    // aligned on the next name.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        // Each missing value adds its name, so {"id":"1","key":"A-1"} fails with a message naming
        // summary, summaryText and entityTypeIconUrl.
        var missingProperty: StringBuilder? = null
        if (id == null) {
            missingProperty = missingProperty.appendNullableError("id")
        }
        if (key == null) {
            missingProperty = missingProperty.appendNullableError("key")
        }
        if (summary == null) {
            missingProperty = missingProperty.appendNullableError("summary")
        }
        if (summaryText == null) {
            missingProperty = missingProperty.appendNullableError("summaryText")
        }
        if (entityTypeIconUrl == null) {
            // Both the property name and the JSON key img appear in the message.
            missingProperty = missingProperty.appendNullableError("entityTypeIconUrl", "img")
        }
        if (missingProperty != null) {
            missingProperty.append(" (at path ").append(jsonReader.path).append(')')
            // Thrown only after the whole object is consumed, so the path points at the end of
            // this object.
            throw JsonDataException(missingProperty.toString())
        }
        // All five values are non-null at this point, because any null led to the throw above.
        return JiraEntitySearchResult(id!!, key!!, summary!!, summaryText!!, entityTypeIconUrl!!)
    }
}
