/*
 * Converts SubType for Gson by writing its label and reading a string back through SubType.from,
 * which yields null for unknown labels.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class SubTypeGsonAdapter : TypeAdapter<SubType>() {
    override fun write(out: JsonWriter, value: SubType) {
        out.value(value.label)
    }

    override fun read(reader: JsonReader): SubType? {
        return SubType.from(reader.nextString())
    }
}
