/*
 * Converts PostmortemOwner to and from a JSON object with the keys "id" and "name", both required
 * strings. Reading skips unknown keys and treats a JSON null like an absent key. It throws one
 * JsonDataException naming every missing key, with the reader's path. Writing emits both keys in
 * that order.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

class KotshiPostmortemOwnerJsonAdapter() : NamedJsonAdapter<PostmortemOwner>(
    "KotshiJsonAdapter(PostmortemOwner)"
) {

    /**
     * This order fixes the indices 0 and 1 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    override fun toJson(writer: JsonWriter, value: PostmortemOwner?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id").value(value.id)
        writer.name("name").value(value.name)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PostmortemOwner? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()

        var id: String?=null
        var name: String?=null
        var error: StringBuilder? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null id is consumed but not stored, so it is reported as missing below.
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue()
                    else id = reader.nextString()
                    
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue()
                    else name = reader.nextString()
                    
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // Both checks run before anything is thrown, so an object with neither key yields a single
        // message listing id and name.
        if (id == null) {
            error = error.appendNullableError("id")
        }
        if (name == null) {
            error = error.appendNullableError("name")
        }
        
        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        }

        // The casts hold because any null value has already caused the exception above.
        return PostmortemOwner(
            id = id as String, 
            name = name as String
        )
    }
}
