/*
 * Converts JiraEntityStatusCategory to and from a JSON object with the keys name, key and
 * colorName. On read, name and key are required and colorName is optional. A JSON null is treated
 * like an absent key, and the names of any missing required values are gathered into one
 * JsonDataException. The adapter needs no Moshi instance because every value is a plain string.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiJiraEntityStatusCategoryJsonAdapter : NamedJsonAdapter<JiraEntityStatusCategory>("KotshiJsonAdapter(JiraEntityStatusCategory)") {
    /**
     * The indices are 0 name, 1 key and 2 colorName, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "key", "colorName")

    override fun toJson(jsonWriter: JsonWriter, instance: JiraEntityStatusCategory?) {
        if (instance == null) {
            jsonWriter.nullValue()
            return
        }
        jsonWriter.beginObject()
        jsonWriter.name("name").value(instance.name)
        jsonWriter.name("key").value(instance.key)
        // colorName is written even though it may be null, since the property passed to value can
        // be null.
        jsonWriter.name("colorName").value(instance.colorName)
        jsonWriter.endObject()
    }

    override fun fromJson(jsonReader: JsonReader): JiraEntityStatusCategory? {
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            return jsonReader.nextNull<JiraEntityStatusCategory>()
        }

        jsonReader.beginObject()
        var name: String? = null
        var key: String? = null
        var colorName: String? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                0 -> {
                    if (jsonReader.peek() == JsonReader.Token.NULL) {
                        jsonReader.skipValue()
                    } else {
                        name = jsonReader.nextString()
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
                        // colorName keeps its last non-null value or stays null, and nothing below
                        // checks it.
                        colorName = jsonReader.nextString()
                    }
                }
                -1 -> {
                    jsonReader.skipName()
                    // Unknown keys and their values are skipped so that extra properties are
                    // ignored.
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        var missingProperty: StringBuilder? = null
        // Only name and key are checked, so {"key":"done"} fails with a message naming name alone,
        // and an object that lacks both names both.
        if (name == null) {
            missingProperty = missingProperty.appendNullableError("name")
        }
        if (key == null) {
            missingProperty = missingProperty.appendNullableError("key")
        }
        if (missingProperty != null) {
            missingProperty.append(" (at path ").append(jsonReader.path).append(')')
            throw JsonDataException(missingProperty.toString())
        }
        // name and key are non-null at this point, and colorName is passed as read, null included.
        return JiraEntityStatusCategory(name!!, key!!, colorName)
    }
}
