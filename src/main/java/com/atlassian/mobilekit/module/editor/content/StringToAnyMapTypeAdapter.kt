/*
 * Reads a JSON object into a HashMap keyed by its member names and writes such a map back as a
 * JSON object. Numbers and arrays inside values are parsed here, while every other value, and
 * every value on write, goes through the injected value adapter. A JSON null at the top yields a
 * null map, and a null map is written as JSON null.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.internal.JsonReaderInternalAccess
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringToAnyMapTypeAdapter(
    private val valueTypeAdapter: TypeAdapter<Any>,
) : TypeAdapter<Map<String, Any?>>() {
    override fun write(out: JsonWriter, map: Map<String, Any?>?) {
        map?.also { notNullMap ->
            out.beginObject()
            notNullMap.forEach {
                out.name(it.key)
                valueTypeAdapter.write(out, it.value)
            }
            out.endObject()
        } ?: out.nullValue()
    }

    override fun read(reader: JsonReader): Map<String, Any?>? {
        if (reader.peek() === JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val result = HashMap<String, Any?>()
        reader.beginObject()
        while (reader.hasNext()) {
            // Lets the member name be read with nextString, as if it were a value.
            JsonReaderInternalAccess.INSTANCE.promoteNameToValue(reader)
            val key = reader.nextString()
            val replaced: Any? = result.put(key, readValue(reader))
            // Only a non-null earlier value counts as a duplicate, so a key repeated after a JSON
            // null is overwritten without error.
            if (replaced != null) {
                throw JsonSyntaxException("duplicate key: $key")
            }
        }
        reader.endObject()
        return result
    }

    // Numbers are narrowed to Int, then Long, then Double; arrays are read recursively.
    private fun readValue(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.NUMBER -> {
                val s = reader.nextString()
                // For example "42" gives Int 42, "3000000000" gives a Long, and "1.5" or "1e3"
                // gives a Double.
                s.toIntOrNull() ?: s.toLongOrNull() ?: s.toDoubleOrNull() ?: s
            }
            JsonToken.BEGIN_ARRAY -> {
                val array = mutableListOf<Any?>()
                reader.beginArray()
                while (reader.hasNext()) {
                    array.add(readValue(reader))
                }
                reader.endArray()
                array
            }
            else -> valueTypeAdapter.read(reader)
        }
    }
}
