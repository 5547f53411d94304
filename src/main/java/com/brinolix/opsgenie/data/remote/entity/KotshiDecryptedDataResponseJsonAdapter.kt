/*
 * Converts DecryptedDataResponse to and from a JSON object with one required "alert" key that maps
 * strings to strings. Reading ignores unknown keys. It then throws JsonDataException if "alert"
 * was absent or null, so a returned object always carries a map. Writing emits the map through the
 * same parameterized Map adapter.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiDecryptedDataResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<DecryptedDataResponse>("KotshiJsonAdapter(DecryptedDataResponse)") {
    private val options: JsonReader.Options = JsonReader.Options.of("alert")
    /**
     * The type is built at runtime because Map<String, String> has no class literal of its own;
     * the last argument names the field for Moshi's messages.
     */
    private val alertAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), kotlin.collections.emptySet(), "alert")

    override fun toJson(writer: JsonWriter, value: DecryptedDataResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("alert")
        alertAdapter.toJson(writer, value.alert)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DecryptedDataResponse? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<DecryptedDataResponse?>()
        }

        // This stays null unless a required field is missing, and any text collected in it becomes
        // the exception message.
        var errorBuilder: StringBuilder? = null
        var alert: Map<String, String>? = null

        reader.beginObject()
        kotshi@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> alert = alertAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (alert == null) {
            errorBuilder = errorBuilder.appendNullableError("alert")
        }
        if (errorBuilder != null) {
            // The reader path is appended so the message shows where in the document the failing
            // object was read.
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        return DecryptedDataResponse(
            alert = alert!!
        )
    }
}
