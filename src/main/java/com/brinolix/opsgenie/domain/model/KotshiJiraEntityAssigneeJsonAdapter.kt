/*
 * Maps JiraEntityAssignee to and from JSON, where both displayName and the avatarUrls string map
 * are required. fromJson reads the whole object first and validates afterwards. Each missing or
 * null key is added to one error text before a single JsonDataException is thrown. The map is
 * handled by a Moshi adapter for Map<String, String> on both read and write.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiJiraEntityAssigneeJsonAdapter(
    moshi: Moshi
) : NamedJsonAdapter<JiraEntityAssignee>("KotshiJsonAdapter(JiraEntityAssignee)") {

    /**
     * Built once per adapter instance and reused for every call.
     */
    private val avatarUrlsAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "avatarUrls")

    private val options: JsonReader.Options =
        JsonReader.Options.of("displayName", "avatarUrls")

    override fun fromJson(reader: JsonReader): JiraEntityAssignee? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var displayName: String? = null
        var avatarUrls: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        displayName = reader.nextString()
                    }
                }
                1 -> {
                    avatarUrls = avatarUrlsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The builder stays null until the first missing key, so a non-null builder means at least
        // one required value was absent. With both absent, the message names displayName and then
        // avatarUrls.
        var errorBuilder: StringBuilder? = null
        if (displayName == null) {
            errorBuilder = errorBuilder.appendNullableError("displayName")
        }
        if (avatarUrls == null) {
            errorBuilder = errorBuilder.appendNullableError("avatarUrls")
        }
        if (errorBuilder != null) {
            // Appending reader.path locates the failing object within the whole document.
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // The check above guarantees both values are non-null here, so the !! assertions cannot
        // fail.
        val result = JiraEntityAssignee(
            displayName = displayName!!,
            avatarUrls = avatarUrls!!
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: JiraEntityAssignee?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("displayName")
        writer.value(value.displayName)
        writer.name("avatarUrls")
        avatarUrlsAdapter.toJson(writer, value.avatarUrls)
        writer.endObject()
    }
}
