/*
 * Converts JiraEntityProject to and from a JSON object whose only known key is projectTypeKey,
 * which holds the type property. This adapter wraps the value in an object, and the
 * JiraEntityProjectType adapter from Moshi reads and writes the value itself. On read, the type is
 * required, and JsonDataException is thrown when the key is absent or the nested adapter returns
 * null.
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

internal class KotshiJiraEntityProjectJsonAdapter(moshi: Moshi) : NamedJsonAdapter<JiraEntityProject>("KotshiJsonAdapter(JiraEntityProject)") {
    /**
     * Obtained once at construction and used in both directions, so the JSON form of the type
     * value is set by that adapter, not here.
     */
    private val typeAdapter: JsonAdapter<JiraEntityProjectType> = moshi.adapter(JiraEntityProjectType::class.java, emptySet(), "type")
    private val options: JsonReader.Options = JsonReader.Options.of("projectTypeKey")

    override fun toJson(jsonWriter: JsonWriter, instance: JiraEntityProject?) {
        if (instance == null) {
            jsonWriter.nullValue()
            return
        }
        jsonWriter.beginObject()
        // The property type is written under the key "projectTypeKey", which is the same key
        // fromJson looks for.
        typeAdapter.toJson(jsonWriter.name("projectTypeKey"), instance.type)
        jsonWriter.endObject()
    }

    override fun fromJson(jsonReader: JsonReader): JiraEntityProject? {
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            return jsonReader.nextNull<JiraEntityProject>()
        }

        jsonReader.beginObject()
        var type: JiraEntityProjectType? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                0 -> {
                    // Any token, JSON null included, goes to the type adapter, and its result is
                    // checked only after the object is closed.
                    type = typeAdapter.fromJson(jsonReader)
                }
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        var missingProperty: StringBuilder? = null
        if (type == null) {
            // The message gives both the property name type and the JSON key projectTypeKey.
            missingProperty = missingProperty.appendNullableError("type", "projectTypeKey")
        }
        if (missingProperty != null) {
            missingProperty.append(" (at path ").append(jsonReader.path).append(')')
            throw JsonDataException(missingProperty.toString())
        }
        // Safe to assert, because a null type already led to the throw.
        return JiraEntityProject(type!!)
    }
}
