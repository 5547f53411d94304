/*
 * Converts JiraEntity values to and from JSON objects with the keys id, key, fields and self,
 * where the property link is stored under the JSON key "self". The nested fields object is handed
 * to a JiraEntityFields adapter taken from the Moshi instance given to the constructor. fromJson
 * gathers each known key into a nullable local and skips unknown keys. It then requires all four
 * values and throws one JsonDataException that names every value that is absent.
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

internal class KotshiJiraEntityJsonAdapter(moshi: Moshi) : NamedJsonAdapter<JiraEntity>("KotshiJsonAdapter(JiraEntity)") {
    /**
     * Resolved once when the adapter is built and then shared by toJson and fromJson; "fields" is
     * the field name passed to Moshi for the lookup.
     */
    private val fieldsAdapter: JsonAdapter<JiraEntityFields> = moshi.adapter(JiraEntityFields::class.java, emptySet(), "fields")
    /**
     * The order here sets the indices selectName returns (0 id, 1 key, 2 fields, 3 self), and the
     * when branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "fields", "self")

    override fun toJson(jsonWriter: JsonWriter, instance: JiraEntity?) {
        if (instance == null) {
            jsonWriter.nullValue()
            return
        }
        jsonWriter.beginObject()
        jsonWriter.name("id").value(instance.id)
        jsonWriter.name("key").value(instance.key)
        // name("fields") returns the same writer, so the nested adapter writes its value right
        // after that key.
        fieldsAdapter.toJson(jsonWriter.name("fields"), instance.fields)
        jsonWriter.name("self").value(instance.link)
        jsonWriter.endObject()
    }

    override fun fromJson(jsonReader: JsonReader): JiraEntity? {
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            return jsonReader.nextNull<JiraEntity>()
        }

        jsonReader.beginObject()
        var id: String? = null
        var key: String? = null
        var fields: JiraEntityFields? = null
        var link: String? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                0 -> {
                    // A JSON null is skipped and leaves the local null, so the check below reports
                    // it the same way as an absent key.
                    if (jsonReader.peek() == JsonReader.Token.NULL) {
                        jsonReader.skipValue()
                    } else {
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
                    // There is no null check here, so whatever the fields adapter returns is
                    // stored, and a null result is reported below as missing.
                    fields = fieldsAdapter.fromJson(jsonReader)
                }
                3 -> {
                    if (jsonReader.peek() == JsonReader.Token.NULL) {
                        jsonReader.skipValue()
                    } else {
                        link = jsonReader.nextString()
                    }
                }
                -1 -> {
                    // Drops both the unknown name and its whole value, nested objects included, so
                    // extra keys do not break the read.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        // Stays null until the first absent value, so one exception can list several names; an
        // object holding only "id" yields an error naming key, fields and link.
        var missingProperty: StringBuilder? = null
        if (id == null) {
            missingProperty = missingProperty.appendNullableError("id")
        }
        if (key == null) {
            missingProperty = missingProperty.appendNullableError("key")
        }
        if (fields == null) {
            missingProperty = missingProperty.appendNullableError("fields")
        }
        if (link == null) {
            // The second argument puts the JSON key self into the message next to the property
            // name link.
            missingProperty = missingProperty.appendNullableError("link", "self")
        }
        if (missingProperty != null) {
            missingProperty.append(" (at path ").append(jsonReader.path).append(')')
            throw JsonDataException(missingProperty.toString())
        }
        // None of these assertions can fail, because every null already led to the throw above.
        return JiraEntity(id!!, key!!, fields!!, link!!)
    }
}
