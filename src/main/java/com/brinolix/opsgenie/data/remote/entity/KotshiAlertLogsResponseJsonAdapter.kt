/*
 * Converts AlertLogsResponse to and from a JSON object holding an optional "lastKey" string and a
 * required "logs" array. The array is passed to a List<AlertLog> adapter obtained from Moshi.
 * fromJson gathers both values in one loop over the keys. It then fails with a JsonDataException
 * if the logs were missing or null, and otherwise builds the response.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.AlertLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

@Suppress("ClassName")
class KotshiAlertLogsResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AlertLogsResponse>("KotshiJsonAdapter(AlertLogsResponse)") {
  /**
   * Built once per adapter instance for List<AlertLog> with no qualifiers, and shared by reading
   * and writing.
   */
  private val logsAdapter: JsonAdapter<List<AlertLog>> = moshi.adapter<List<AlertLog>>(Types.newParameterizedType(List::class.java, AlertLog::class.java), kotlin.collections.emptySet(), "logs")

  /**
   * selectName maps "lastKey" to 0 and "logs" to 1, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lastKey", "logs")

  override fun toJson(writer: JsonWriter, value: AlertLogsResponse?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // A null lastKey is passed on as a null string, and the writer's serializeNulls setting
    // decides whether the pair appears.
    writer.name("lastKey").value(value.lastKey)
    writer.name("logs")
    logsAdapter.toJson(writer, value.logs)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AlertLogsResponse? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<AlertLogsResponse>()
    }

    reader.beginObject()
    var builder: StringBuilder? = null
    var lastKey: String? = null
    var logs: List<AlertLog>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null lastKey is skipped, so the field keeps null. A duplicate key overwrites the
          // earlier value.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            lastKey = reader.nextString()
          }
        }
        1 -> {
          logs = logsAdapter.fromJson(reader)
        }

      }
    }
    reader.endObject()
    // Covers a missing "logs" key and an explicit null. For example, {"lastKey":null} reaches here
    // and throws below.
    if (logs == null) {
      builder = builder.appendNullableError("logs")
    }
    // The error text is only built when something was appended. It ends with the reader path, and
    // throwing here keeps the !! below from failing.
    builder?.append(" (at path ")?.append(reader.path)?.append(')')?.let {
      throw JsonDataException(it.toString())
    }
    return AlertLogsResponse(
        lastKey = lastKey,
        logs = logs!!
    )
  }
}
