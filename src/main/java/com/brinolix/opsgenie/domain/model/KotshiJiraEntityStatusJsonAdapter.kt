/*
 * Converts JiraEntityStatus to and from a JSON object with the keys name, iconUrl and
 * statusCategory, where statusCategory fills the property category. The nested category object
 * goes through the JiraEntityStatusCategory adapter taken from Moshi, so its own rules apply
 * inside. On read, name and iconUrl are required, while category may be absent or null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiJiraEntityStatusJsonAdapter(moshi: Moshi) : NamedJsonAdapter<JiraEntityStatus>("KotshiJsonAdapter(JiraEntityStatus)") {
    /**
     * Looked up once at construction and shared by both directions; "category" is the field name
     * given for the lookup.
     */
    private val categoryAdapter: JsonAdapter<JiraEntityStatusCategory> = moshi.adapter(JiraEntityStatusCategory::class.java, emptySet(), "category")
    /**
     * The indices are 0 name, 1 iconUrl and 2 statusCategory, and index 2 fills the local
     * category.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "iconUrl", "statusCategory")

    override fun toJson(jsonWriter: JsonWriter, instance: JiraEntityStatus?) {
        if (instance == null) {
            jsonWriter.nullValue()
            return
        }
        jsonWriter.beginObject()
        jsonWriter.name("name").value(instance.name)
        jsonWriter.name("iconUrl").value(instance.iconUrl)
        // The property category is written under the key "statusCategory", matching option index 2
        // on read.
        categoryAdapter.toJson(jsonWriter.name("statusCategory"), instance.category)
        jsonWriter.endObject()
    }

    override fun fromJson(jsonReader: JsonReader): JiraEntityStatus? {
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            return jsonReader.nextNull<JiraEntityStatus>()
        }

        jsonReader.beginObject()
        var name: String? = null
        var iconUrl: String? = null
        var category: JiraEntityStatusCategory? = null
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
                        iconUrl = jsonReader.nextString()
                    }
                }
                2 -> {
                    // Any token, JSON null included, goes to the category adapter; a null result
                    // is kept, and an exception from that adapter ends this read as well.
                    category = categoryAdapter.fromJson(jsonReader)
                }
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        var missingProperty: StringBuilder? = null
        // category has no check here, so a status without statusCategory is still built.
        if (name == null) {
            missingProperty = missingProperty.appendNullableError("name")
        }
        // With both strings absent, the message names name and then iconUrl, in the order of these
        // checks.
        if (iconUrl == null) {
            missingProperty = missingProperty.appendNullableError("iconUrl")
        }
        if (missingProperty != null) {
            missingProperty.append(" (at path ").append(jsonReader.path).append(')')
            throw JsonDataException(missingProperty.toString())
        }
        // The required strings are non-null after the throw check, and category is passed on as it
        // is.
        return JiraEntityStatus(name!!, iconUrl!!, category)
    }
}
