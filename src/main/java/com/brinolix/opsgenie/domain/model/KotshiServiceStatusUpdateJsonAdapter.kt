/*
 * Converts ServiceStatusUpdate to and from a JSON object with title, description, createdAt and
 * status. The three strings are read and written directly, while status goes through a
 * ServiceStatusType adapter taken from Moshi. No property is required: absent or null strings stay
 * null and unknown keys are skipped, so {"title":"x","other":1} yields a value with only title
 * set.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

class KotshiServiceStatusUpdateJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ServiceStatusUpdate>("KotshiJsonAdapter(ServiceStatusUpdate)") {
    private val statusAdapter: JsonAdapter<ServiceStatusType> = moshi.adapter(ServiceStatusType::class.java, emptySet(), "status")

    /**
     * The order sets the indices selectName returns: 0 title, 1 description, 2 createdAt, 3
     * status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "createdAt",
        "status"
    )

    override fun toJson(writer: JsonWriter, value: ServiceStatusUpdate?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.apply {
            beginObject()
            name("title").value(value.title)
            name("description").value(value.description)
            name("createdAt").value(value.createdAt)
            // The status adapter writes the value that follows this name.
            name("status")
            statusAdapter.toJson(this, value.status)
            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): ServiceStatusUpdate? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var title: String? = null
        var description: String? = null
        var createdAt: String? = null
        var status: ServiceStatusType? = null

        reader.apply {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else title = reader.nextString()
                    }
                    1 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else description = reader.nextString()
                    }
                    2 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else createdAt = reader.nextString()
                    }
                    // Unlike the string branches there is no null check here; the status adapter
                    // receives any null token, and its result is stored.
                    3 -> status = statusAdapter.fromJson(this)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }

        return ServiceStatusUpdate(title = title, description = description, createdAt = createdAt, status = status)
    }
}
