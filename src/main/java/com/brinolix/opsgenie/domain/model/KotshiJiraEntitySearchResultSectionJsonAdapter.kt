/*
 * Converts JiraEntitySearchResultSection to and from a JSON object with the keys id, sub, label
 * and issues. The issues array goes through a List<JiraEntitySearchResult> adapter from Moshi, so
 * each element follows that element type's own rules. On read, only id and issues are required.
 * The sub and label values may be absent or null and are passed to the constructor as its second
 * and third arguments.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiJiraEntitySearchResultSectionJsonAdapter(moshi: Moshi) : NamedJsonAdapter<JiraEntitySearchResultSection>("KotshiJsonAdapter(JiraEntitySearchResultSection)") {
    /**
     * Types.newParameterizedType builds the List<JiraEntitySearchResult> type so Moshi can resolve
     * an adapter for the whole array, and "issues" is the field name given for the lookup.
     */
    private val listOfJiraEntitySearchResultAdapter: JsonAdapter<List<JiraEntitySearchResult>> = moshi.adapter(Types.newParameterizedType(List::class.java, JiraEntitySearchResult::class.java), emptySet(), "issues")
    /**
     * The index order is 0 id, 1 sub, 2 label, 3 issues, and the when branches below rely on these
     * numbers, not on the order the locals are declared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sub", "label", "issues")

    override fun toJson(jsonWriter: JsonWriter, instance: JiraEntitySearchResultSection?) {
        if (instance == null) {
            jsonWriter.nullValue()
            return
        }
        jsonWriter.beginObject()
        jsonWriter.name("id").value(instance.id)
        jsonWriter.name("sub").value(instance.sub)
        jsonWriter.name("label").value(instance.label)
        // name("issues") returns the same writer, so the list adapter writes the array as that
        // key's value.
        listOfJiraEntitySearchResultAdapter.toJson(jsonWriter.name("issues"), instance.issues)
        jsonWriter.endObject()
    }

    override fun fromJson(jsonReader: JsonReader): JiraEntitySearchResultSection? {
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            return jsonReader.nextNull<JiraEntitySearchResultSection>()
        }

        jsonReader.beginObject()
        var id: String? = null
        var issues: List<JiraEntitySearchResult>? = null
        var entityTypeName: String? = null
        var entityTypeIconUrl: String? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                0 -> {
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
                        // The "sub" value is held in entityTypeName and becomes the second
                        // constructor argument.
                        entityTypeName = jsonReader.nextString()
                    }
                }
                2 -> {
                    if (jsonReader.peek() == JsonReader.Token.NULL) {
                        jsonReader.skipValue()
                    } else {
                        // The "label" value is held in entityTypeIconUrl and becomes the third
                        // constructor argument.
                        entityTypeIconUrl = jsonReader.nextString()
                    }
                }
                3 -> {
                    // The whole array goes to the list adapter; an empty array gives an empty list
                    // and passes the check below, while a null result counts as missing.
                    issues = listOfJiraEntitySearchResultAdapter.fromJson(jsonReader)
                }
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        var missingProperty: StringBuilder? = null
        // Only id and issues are checked; {"id":"s1"} fails with a message naming issues alone.
        if (id == null) {
            missingProperty = missingProperty.appendNullableError("id")
        }
        if (issues == null) {
            missingProperty = missingProperty.appendNullableError("issues")
        }
        if (missingProperty != null) {
            missingProperty.append(" (at path ").append(jsonReader.path).append(')')
            throw JsonDataException(missingProperty.toString())
        }
        // The two optional values pass through as they are, null included.
        return JiraEntitySearchResultSection(id!!, entityTypeName, entityTypeIconUrl, issues!!)
    }
}
