/*
 * Converts a TokenAtlassianCloud to and from JSON. success is the only required property, while
 * token and error are optional strings. toJson writes all three keys. fromJson leaves token and
 * error null when their keys are absent or hold null, but throws a JsonDataException when no
 * boolean success arrives.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

class KotshiTokenAtlassianCloudJsonAdapter : NamedJsonAdapter<TokenAtlassianCloud>(
        "KotshiJsonAdapter(TokenAtlassianCloud)") {
    /**
     * Index 0 is token, 1 is success and 2 is error, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "success", "error")

    override fun toJson(writer: JsonWriter, value: TokenAtlassianCloud?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("token").value(value.token)
        writer.name("success").value(value.success)
        writer.name("error").value(value.error)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TokenAtlassianCloud? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<TokenAtlassianCloud?>()
        }
        var successSet = false

        var token: String? = null
        // success starts false, but that value is never returned unless successSet shows a real
        // boolean was read.
        var success: Boolean = false
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextString()
                    }
                }
                1 -> {
                    // A JSON null for success is consumed without setting the flag, so it fails
                    // the same way as a missing key.
                    success = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextBoolean()
                    }
                    successSet = true
                }
                2 -> {
                    error = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextString()
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named errorBuilder because the local error already holds the parsed error property.
        var errorBuilder: StringBuilder? = null
        if (!successSet) {
            errorBuilder = errorBuilder.appendNullableError("success")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        return TokenAtlassianCloud(
            token = token,
            success = success,
            error = error
        )
    }
}
