/*
 * Converts AccountInfo to and from a JSON object with Moshi. toJson writes all seven fields by
 * name. fromJson accepts keys in any order, matches them by position against the options table,
 * and skips any keys it does not know. It then checks every required field before failing, so one
 * exception covers them all. The five user and customer fields are required, and the two Atlassian
 * identifiers may be absent or null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

/**
 * JsonAdapter for [AccountInfo].
 */
internal class KotshiAccountInfoJsonAdapter : NamedJsonAdapter<AccountInfo>("KotshiJsonAdapter(AccountInfo)") {
    /**
     * The order of keys here sets the index that selectName returns, and the when branches in
     * fromJson depend on it. Reordering one side without the other would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId","customerId","customerName","customerDomain","customerBaseUrl","atlassianAccountId","atlassianCloudId")

    override fun toJson(writer: JsonWriter, value: AccountInfo?) {
        // A null AccountInfo is written as a JSON null, not as an empty object.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
                .name("userId").value(value.userId)
                .name("customerId").value(value.customerId)
                .name("customerName").value(value.customerName)
                .name("customerDomain").value(value.customerDomain)
                .name("customerBaseUrl").value(value.customerBaseUrl)
                .name("atlassianAccountId").value(value.atlassianAccountId)
                .name("atlassianCloudId").value(value.atlassianCloudId)
                .endObject()
    }

    override fun fromJson(reader: JsonReader): AccountInfo? {
        // A JSON null where the object should be is consumed and returned as a null AccountInfo
        // instead of raising an error.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        reader.beginObject()
        // The builder stays null until the first required field is found missing, so a successful
        // parse never creates one.
        var error: StringBuilder? = null
        var _userId: String? = null
        var _customerId: String? = null
        var _customerName: String? = null
        var _customerDomain: String? = null
        var _customerBaseUrl: String? = null
        var _atlassianAccountId: String? = null
        var _atlassianCloudId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is skipped and leaves the local null, so a required
                    // field with a null is reported like a missing key. If a key repeats, the last
                    // non-null value wins, and a later null does not clear an earlier value.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _userId = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _customerId = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _customerName = reader.nextString()
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _customerDomain = reader.nextString()
                    }
                }
                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _customerBaseUrl = reader.nextString()
                    }
                }
                5 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _atlassianAccountId = reader.nextString()
                    }
                }
                6 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _atlassianCloudId = reader.nextString()
                    }
                }
                -1 -> {
                    // selectName gives -1 for keys outside options. Both the name and its value
                    // must be consumed, or the reader would stay on the unknown value when the
                    // next key is read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All required checks run before throwing. For example, an object with only userId yields
        // one exception naming customerId, customerName, customerDomain and customerBaseUrl.
        if (_userId == null) {
            error = error.appendNullableError("userId")
        }
        if (_customerId == null) {
            error = error.appendNullableError("customerId")
        }
        if (_customerName == null) {
            error = error.appendNullableError("customerName")
        }
        if (_customerDomain == null) {
            error = error.appendNullableError("customerDomain")
        }
        if (_customerBaseUrl == null) {
            error = error.appendNullableError("customerBaseUrl")
        }
        if (error != null) {
            // The reader's current path is added so the bad object can be found within a larger
            // document.
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        }
        // These non-null assertions cannot fail, because any null required field has already
        // thrown above. The Atlassian identifiers are passed through and may still be null.
        return AccountInfo(
            userId = _userId!!,
            customerId = _customerId!!,
            customerName = _customerName!!,
            customerDomain = _customerDomain!!,
            customerBaseUrl = _customerBaseUrl!!,
            atlassianAccountId = _atlassianAccountId,
            atlassianCloudId = _atlassianCloudId
        )
    }
}
