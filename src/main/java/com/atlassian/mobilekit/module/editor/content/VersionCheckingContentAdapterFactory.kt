package com.atlassian.mobilekit.module.editor.content

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson factory for Content: every node read is passed through the schema fix, which checks the
 * document version and replaces a missing type with UNKNOWN.
 */
open class VersionCheckingContentAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != Content::class.java) {
            return null
        }
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            override fun read(reader: JsonReader): T =
                delegate.read(reader).also { (it as Content?)?.jsonPostProcessSchemaFix() }
        }
    }
}
