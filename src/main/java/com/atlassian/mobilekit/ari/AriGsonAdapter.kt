/*
 * Lets Gson store an Ari as a single JSON string: writing emits its toString form and reading
 * hands the next string to Ari.parse.
 */
package com.atlassian.mobilekit.ari

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class AriGsonAdapter : TypeAdapter<Ari>() {
    override fun write(out: JsonWriter, value: Ari) {
        out.value(value.toString())
    }

    override fun read(reader: JsonReader): Ari {
        val s = reader.nextString()
        return Ari.parse(s)
    }
}
