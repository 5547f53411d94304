/*
 * Converts Team to and from a JSON object with two required strings, id and name. It needs no
 * other adapters, so it takes no Moshi instance. fromJson collects every missing or null required
 * property before failing, so {} produces one JsonDataException naming both id and name, followed
 * by the reader path.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiTeamJsonAdapter() : NamedJsonAdapter<Team>("KotshiJsonAdapter(Team)") {
    /**
     * selectName returns 0 for "id" and 1 for "name".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    override fun toJson(writer: JsonWriter, value: com.brinolix.opsgenie.domain.model.Team?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.apply {
            beginObject()
            name("id").value(value.id)
            name("name").value(value.name)
            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): com.brinolix.opsgenie.domain.model.Team? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var id: String? = null
        var name: String? = null
        reader.apply {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A JSON null is skipped, so it is reported later just like an absent key.
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else id = reader.nextString()
                    }
                    1 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else name = reader.nextString()
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }
        var error: StringBuilder? = null
        if (id == null) {
            error = error.appendNullableError("id")
        }
        // This is checked even when id already failed, so the message lists all missing properties
        // at once.
        if (name == null) {
            error = error.appendNullableError("name")
        }

        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        } else {
            // Both values were checked non-null above, so these casts cannot fail.
            return Team(id = id as String, name = name as String)
        }
    }
}
