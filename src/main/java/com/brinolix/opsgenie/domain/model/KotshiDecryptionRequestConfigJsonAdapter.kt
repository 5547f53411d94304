/*
 * Converts DecryptionRequestConfig to and from JSON for Moshi, with two string properties, token
 * and proxyApplicationUrl, both required when reading. fromJson collects them by name and skips
 * unknown keys. It then gathers every missing property into one error message and throws
 * JsonDataException, so only a complete pair reaches the constructor.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiDecryptionRequestConfigJsonAdapter() : NamedJsonAdapter<DecryptionRequestConfig>("KotshiJsonAdapter(DecryptionRequestConfig)") {
    /**
     * The position of each name here is the index selectName gives to the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "proxyApplicationUrl")


    override fun toJson(writer: JsonWriter, value: DecryptionRequestConfig?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
                .name("token").value(value.token)
                .name("proxyApplicationUrl").value(value.proxyApplicationUrl)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DecryptionRequestConfig? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<DecryptionRequestConfig>()
        }

        var token: String? = null
        var proxyApplicationUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // An explicit null is skipped, so it counts as missing in the check below.
                        token = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        proxyApplicationUrl = reader.nextString()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched names stay unread after selectName, hence skipName before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Errors accumulate instead of throwing on the first, so JSON with neither key reports
        // both names in a single JsonDataException.
        var _exception: java.lang.StringBuilder? = null
        if (token == null) {
            _exception = _exception.appendNullableError("token")
        }
        if (proxyApplicationUrl == null) {
            _exception = _exception.appendNullableError("proxyApplicationUrl")
        }
        if (_exception != null) {
            // The reader's path is appended so the message locates the failing object in the
            // document.
            _exception.append(" (at path ${reader.path})")
            throw JsonDataException(_exception.toString())
        }
        // The !! assertions hold here because the check above threw if either local was null.
        return DecryptionRequestConfig(
                token = token!!,
                proxyApplicationUrl = proxyApplicationUrl!!
        )
    }
}
