/*
 * Converts ReadOnlyMode to and from a JSON object with a single readOnlyModeState key, whose value
 * goes through the Moshi adapter for ReadOnlyModeState. fromJson ignores other keys and throws
 * JsonDataException when the state is absent or decodes to null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiReadOnlyModeJsonAdapter(
        moshi: Moshi
) : NamedJsonAdapter<ReadOnlyMode>("KotshiJsonAdapter(ReadOnlyMode)") {
    /**
     * Resolved once at construction so every call reuses the same nested adapter.
     */
    private val readOnlyModeStateAdapter: JsonAdapter<ReadOnlyModeState> = moshi.adapter(
            ReadOnlyModeState::class.java,
            emptySet(),
            "readOnlyModeState")

    private val options: JsonReader.Options = JsonReader.Options.of(
            "readOnlyModeState")

    override fun toJson(writer: JsonWriter, value: ReadOnlyMode?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.run {
                beginObject()
                name("readOnlyModeState")
                readOnlyModeStateAdapter.toJson(writer, value.readOnlyModeState)
                endObject()
            }
        }
    }

    override fun fromJson(reader: JsonReader): ReadOnlyMode? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var readOnlyModeState: ReadOnlyModeState? = null



        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Null tokens are not filtered here. Whatever the nested adapter returns, null
                    // included, is checked after the object closes.
                    readOnlyModeState = this.readOnlyModeStateAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var errorBuilder: StringBuilder? = null
        // A missing key and a null value lead to the same error, with the reader's current path
        // appended.
        if (readOnlyModeState == null) {
            errorBuilder = errorBuilder.appendNullableError("readOnlyModeState")
        }

        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }

        // The non-null assertion cannot fail, because the null case already threw above.
        return ReadOnlyMode(
                readOnlyModeState = readOnlyModeState!!)
    }
}
