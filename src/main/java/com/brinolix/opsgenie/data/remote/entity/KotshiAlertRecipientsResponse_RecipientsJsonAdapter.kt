/*
 * Converts AlertRecipientsResponse.Recipients to and from a JSON object whose only key is "users",
 * an array of AlertRecipient. The array is read and written by a List<AlertRecipient> adapter from
 * the supplied Moshi. fromJson collects the list in one pass, ignoring other keys. It then fails
 * with a JsonDataException carrying the reader path if the list is missing or null.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.AlertRecipient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

@Suppress("ClassName")
class KotshiAlertRecipientsResponse_RecipientsJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AlertRecipientsResponse.Recipients>("KotshiJsonAdapter(AlertRecipientsResponse.Recipients)") {
  /**
   * Created once per adapter for List<AlertRecipient> with no qualifier annotations, and shared by
   * toJson and fromJson.
   */
  private val usersAdapter: JsonAdapter<List<AlertRecipient>> = moshi.adapter<List<AlertRecipient>>(Types.newParameterizedType(List::class.java, AlertRecipient::class.java), kotlin.collections.emptySet(), "users")

  /**
   * "users" is the only known name and maps to index 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("users")

  override fun toJson(writer: JsonWriter, value: AlertRecipientsResponse.Recipients?) {
    // A null Recipients is written as a JSON null.
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("users")
    usersAdapter.toJson(writer, value.users)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AlertRecipientsResponse.Recipients? {
    // A JSON null in place of the object returns null without error.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<AlertRecipientsResponse.Recipients>()
    }

    reader.beginObject()
    var builder: StringBuilder? = null
    var users: List<AlertRecipient>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The list adapter reads the whole array. A repeated "users" key replaces the earlier
          // list.
          users = usersAdapter.fromJson(reader)
        }

      }
    }
    reader.endObject()
    // Reached for a missing key or a null array. For example, {"other":1} throws, while
    // {"users":[]} passes with an empty list.
    if (users == null) {
      builder = builder.appendNullableError("users")
    }
    // Throws only when an error was appended. Otherwise users holds a value, so the !! below
    // cannot fail.
    builder?.append(" (at path ")?.append(reader.path)?.append(')')?.let {
      throw JsonDataException(it.toString())
    }
    return AlertRecipientsResponse.Recipients(
        users = users!!
    )
  }
}
