/*
 * Gson adapter that writes a MarkType as its label string and reads a string back through
 * MarkType.from, so labels it does not know become UNKNOWN.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class MarksGsonAdapter : TypeAdapter<MarkType>() {

    override fun write(out: JsonWriter, value: MarkType) {
        out.value(value.label)
    }

    override fun read(reader: JsonReader): MarkType {
        val marksString = reader.nextString()
        return MarkType.from(marksString)
    }

}
