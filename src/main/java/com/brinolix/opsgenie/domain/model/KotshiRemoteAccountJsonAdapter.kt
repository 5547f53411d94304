/*
 * Converts RemoteAccount to and from a flat JSON object of five string fields. fromJson reads each
 * known key into its own nullable local, then checks all required fields together and builds the
 * object only if none is missing. toJson writes the same keys in the same order. Only customerSid
 * may be absent or null, and the property userFullName travels under the JSON key "fullName".
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiRemoteAccountJsonAdapter : NamedJsonAdapter<RemoteAccount>("KotshiJsonAdapter(RemoteAccount)") {
  /**
   * selectName returns a position in this list, so the branch numbers in fromJson depend on this
   * exact order; reordering the names without renumbering the branches would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerId", "customerSid", "customerName", "customerBaseUrl", "fullName")

  override fun toJson(writer: JsonWriter, value: RemoteAccount?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("customerId").value(value.customerId)
    writer.name("customerSid").value(value.customerSid)
    writer.name("customerName").value(value.customerName)
    writer.name("customerBaseUrl").value(value.customerBaseUrl)
    writer.name("fullName").value(value.userFullName)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): RemoteAccount? {
    // A JSON null in place of the whole object yields a null RemoteAccount rather than an error.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<RemoteAccount>()
    }

    reader.beginObject()
    var customerId: String? = null
    var customerSid: String? = null
    var customerName: String? = null
    var customerBaseUrl: String? = null
    var fullName: String? = null

    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value is consumed and treated like a missing key, so customerId then fails the
          // required check below; for customerSid it simply stays null.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          customerId = reader.nextString()
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          customerSid = reader.nextString()
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          customerName = reader.nextString()
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          customerBaseUrl = reader.nextString()
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          fullName = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name must be skipped before its
          // value, or the reader would be out of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Collect every missing required property into a single error message.
    var errorBuilder: StringBuilder? = null
    if (customerId == null) {
      errorBuilder = errorBuilder.appendNullableError("customerId")
    }
    if (customerName == null) {
      errorBuilder = errorBuilder.appendNullableError("customerName")
    }
    if (customerBaseUrl == null) {
      errorBuilder = errorBuilder.appendNullableError("customerBaseUrl")
    }
    if (fullName == null) {
      // Both the property name and its JSON key are passed, because they differ and the error
      // message should let a reader match either one.
      errorBuilder = errorBuilder.appendNullableError("userFullName", "fullName")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(errorBuilder.toString())
    }
    // These non-null assertions cannot fail, because every required field was checked above;
    // customerSid is passed as read and may be null.
    return RemoteAccount(customerId!!, customerSid, customerName!!, customerBaseUrl!!, fullName!!)
  }
}
