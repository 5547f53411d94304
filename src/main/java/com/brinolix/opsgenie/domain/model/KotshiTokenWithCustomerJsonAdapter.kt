/*
 * Converts a TokenWithCustomer to and from JSON. It has six required string properties and two
 * optional ones, atlassianAccountId and atlassianCloudId. toJson writes all eight keys in a fixed
 * order. fromJson reads keys in any order, skips unknown ones and treats a JSON null like a
 * missing key. It then checks the required strings together, so one JsonDataException names every
 * required field that was not supplied.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

class KotshiTokenWithCustomerJsonAdapter : NamedJsonAdapter<TokenWithCustomer>(
        "KotshiJsonAdapter(TokenWithCustomer)") {
    /**
     * Each name's position is its when branch number, from token at 0 to atlassianCloudId at 7.
     * Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("token", "userId", "customerId", "customerName", "customerDomain",
                    "customerBaseUrl", "atlassianAccountId", "atlassianCloudId")

    override fun toJson(writer: JsonWriter, value: TokenWithCustomer?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("token").value(value.token)
        writer.name("userId").value(value.userId)
        writer.name("customerId").value(value.customerId)
        writer.name("customerName").value(value.customerName)
        writer.name("customerDomain").value(value.customerDomain)
        writer.name("customerBaseUrl").value(value.customerBaseUrl)
        writer.name("atlassianAccountId").value(value.atlassianAccountId)
        writer.name("atlassianCloudId").value(value.atlassianCloudId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TokenWithCustomer? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<TokenWithCustomer?>()
        }
        // Everything starts null. For the six required properties, null after the loop is the only
        // sign that the key never held a string.
        var token: String? = null
        var userId: String? = null
        var customerId: String? = null
        var customerName: String? = null
        var customerDomain: String? = null
        var customerBaseUrl: String? = null
        var atlassianAccountId: String? = null
        var atlassianCloudId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // continue skips the assignment. A later null for a repeated key keeps the
                    // string an earlier occurrence stored, and otherwise the property stays null.
                    token = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextString()
                    }
                }
                1 -> {
                    userId = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextString()
                    }
                }
                2 -> {
                    customerId = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextString()
                    }
                }
                3 -> {
                    customerName = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextString()
                    }
                }
                4 -> {
                    customerDomain = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextString()
                    }
                }
                5 -> {
                    customerBaseUrl = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextString()
                    }
                }
                6 -> {
                    // The two account ids are optional. Absent or null, they simply stay null and
                    // are passed to the constructor as is.
                    atlassianAccountId = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextString()
                    }
                }
                7 -> {
                    atlassianCloudId = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    } else {
                        reader.nextString()
                    }
                }
                -1 -> {
                    // selectName leaves an unknown name unconsumed on -1, so the name and then its
                    // value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"token":"a","userId":null} fails with one message naming userId, customerId,
        // customerName, customerDomain and customerBaseUrl, followed by the reader path.
        var error: StringBuilder? = null
        if (token == null) {
            error = error.appendNullableError("token")
        }
        if (userId == null) {
            error = error.appendNullableError("userId")
        }
        if (customerId == null) {
            error = error.appendNullableError("customerId")
        }
        if (customerName == null) {
            error = error.appendNullableError("customerName")
        }
        if (customerDomain == null) {
            error = error.appendNullableError("customerDomain")
        }
        if (customerBaseUrl == null) {
            error = error.appendNullableError("customerBaseUrl")
        }
        // Throwing only after all six checks means a caller sees every missing required field at
        // once rather than just the first.
        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        }
        // The as String casts only remove nullability. Each value was checked above, so none of
        // them can throw here.
        return TokenWithCustomer(
            token = token as String,
            userId = userId as String,
            customerId = customerId as String,
            customerName = customerName as String,
            customerDomain = customerDomain as String,
            customerBaseUrl = customerBaseUrl as String,
            atlassianAccountId = atlassianAccountId,
            atlassianCloudId = atlassianCloudId
        )
    }
}
