/*
 * Reads and writes EmailNotificationTemplatesResponse as a JSON object with a single required
 * "templates" array of EmailNotificationTemplate. fromJson scans all keys, keeps only "templates"
 * and delegates the elements to a list adapter from Moshi. Once the object is closed it checks the
 * list: a missing key or a JSON null fails with JsonDataException instead of producing a response.
 * A top-level JSON null maps to a null response in both directions.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.EmailNotificationTemplate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiEmailNotificationTemplatesResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<EmailNotificationTemplatesResponse>("KotshiJsonAdapter(EmailNotificationTemplatesResponse)") {
    private val options: JsonReader.Options = JsonReader.Options.of("templates")
    private val templatesAdapter: JsonAdapter<List<EmailNotificationTemplate>> = moshi.adapter(Types.newParameterizedType(List::class.java, EmailNotificationTemplate::class.java), kotlin.collections.emptySet(), "templates")

    override fun toJson(writer: JsonWriter, value: EmailNotificationTemplatesResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("templates")
        templatesAdapter.toJson(writer, value.templates)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EmailNotificationTemplatesResponse? {
        // Peeking before beginObject lets a null document return null instead of failing on
        // beginObject.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<EmailNotificationTemplatesResponse?>()
        }

        var errorBuilder: StringBuilder? = null
        var templates: List<EmailNotificationTemplate>? = null

        reader.beginObject()
        kotshi@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> templates = templatesAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"templates": null} and {} both leave templates null here and throw, while
        // {"templates": []} passes with an empty list.
        if (templates == null) {
            errorBuilder = errorBuilder.appendNullableError("templates")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        return EmailNotificationTemplatesResponse(
            templates = templates!!
        )
    }
}
