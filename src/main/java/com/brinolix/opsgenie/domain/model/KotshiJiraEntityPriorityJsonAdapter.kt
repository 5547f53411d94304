/*
 * Converts JiraEntityPriority to and from a JSON object whose only known key is iconUrl. On read,
 * iconUrl is optional: a missing key or a JSON null leaves it null, and no exception is raised.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiJiraEntityPriorityJsonAdapter : NamedJsonAdapter<JiraEntityPriority>("KotshiJsonAdapter(JiraEntityPriority)") {
    /**
     * Index 0 is iconUrl; any other key makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iconUrl")

    override fun toJson(jsonWriter: JsonWriter, instance: JiraEntityPriority?) {
        if (instance == null) {
            jsonWriter.nullValue()
            return
        }
        jsonWriter.beginObject()
        jsonWriter.name("iconUrl").value(instance.iconUrl)
        jsonWriter.endObject()
    }

    override fun fromJson(jsonReader: JsonReader): JiraEntityPriority? {
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            return jsonReader.nextNull<JiraEntityPriority>()
        }

        jsonReader.beginObject()
        var iconUrl: String? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                0 -> {
                    if (jsonReader.peek() == JsonReader.Token.NULL) {
                        jsonReader.skipValue()
                    } else {
                        iconUrl = jsonReader.nextString()
                    }
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra properties in the object
                    // are ignored.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        // Built directly with a possibly null iconUrl, because this adapter has no check for
        // missing values.
        return JiraEntityPriority(iconUrl)

    }
}
