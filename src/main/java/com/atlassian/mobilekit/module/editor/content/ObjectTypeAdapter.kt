/*
 * Gson adapter for untyped values. It reads JSON arrays and objects recursively into ArrayList and
 * LinkedTreeMap and parses numbers itself. Strings, booleans and nulls are read by the adapter
 * Gson supplies for Any, which also does all the writing.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class ObjectTypeAdapter(gson: Gson) : TypeAdapter<Any>() {

    private val delegatedAdapter: TypeAdapter<Any> = gson.getAdapter(TypeToken.get(Any::class.java))

    override fun read(reader: JsonReader): Any? {
        when (reader.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                val list = ArrayList<Any?>()
                reader.beginArray()
                while (reader.hasNext()) {
                    // Null elements are kept, so [1, null] reads as [1, null].
                    list.add(read(reader))
                }
                reader.endArray()
                return list
            }

            JsonToken.BEGIN_OBJECT -> {
                // LinkedTreeMap keeps members in insertion order; a repeated name overwrites the
                // earlier value.
                val map = LinkedTreeMap<String, Any?>()
                reader.beginObject()
                while (reader.hasNext()) {
                    // Object members keep null values, like array elements.
                    map[reader.nextName()] = read(reader)
                }
                reader.endObject()
                return map
            }

            JsonToken.NUMBER -> {
                val string = reader.nextString()
                // Takes the narrowest type that parses. "5" gives Int 5, "3000000000" overflows
                // Int and gives Long, and "1.5" gives Double 1.5. The raw string is returned only
                // when none of these parse.
                return (string.toIntOrNull() ?: (string.toLongOrNull() ?: (string.toDoubleOrNull() ?: string)))
            }

            else -> return delegatedAdapter.read(reader)
        }
    }

    override fun write(out: JsonWriter, value: Any?) {
        delegatedAdapter.write(out, value)
    }
}
