/*
 * Writes a Type to JSON as its bare label string and reads one back through Type.from, so
 * unregistered labels become UnknownType.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class TypesGsonAdapter : TypeAdapter<Type>() {

    override fun write(out: JsonWriter, value: Type) {
        out.value(value.label)
    }

    override fun read(reader: JsonReader): Type = Type.from(reader.nextString())
}
