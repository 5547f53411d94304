/*
 * Maps AlertListResponse to and from a JSON object with "alerts" and "totalCount", and gives the
 * alert array to a List<Alert> adapter from the supplied Moshi. Reading walks the keys once into
 * locals. alerts may stay null. totalCount must appear with a non-null number, or a
 * JsonDataException naming it is thrown.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.Alert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

@Suppress("ClassName")
class KotshiAlertListResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AlertListResponse>("KotshiJsonAdapter(AlertListResponse)") {
  private val alertsAdapter: JsonAdapter<List<Alert>> = moshi.adapter<List<Alert>>(Types.newParameterizedType(List::class.java, Alert::class.java), kotlin.collections.emptySet(), "alerts")

  /**
   * Indexes from selectName follow this order: 0 is "alerts" and 1 is "totalCount".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alerts", "totalCount")

  override fun toJson(writer: JsonWriter, value: AlertListResponse?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("alerts")
    alertsAdapter.toJson(writer, value.alerts)
    // The cast makes the call use JsonWriter.value(Number) for the Int count.
    writer.name("totalCount").value(value.totalCount as Number)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AlertListResponse? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<AlertListResponse>()
    }

    reader.beginObject()
    var builder: StringBuilder? = null
    var alerts: List<Alert>? = null
    // Records whether totalCount was read, because its default of 0 cannot tell a missing key from
    // a real zero.
    var isSet1: Boolean = false
    var totalCount: Int = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // No check follows for alerts, so a missing or null array leaves it null in the result.
          alerts = alertsAdapter.fromJson(reader)
        }
        1 -> {
          // A null count is skipped without setting the flag, so it fails like a missing key. For
          // example, {"alerts":[],"totalCount":null} throws.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            totalCount = reader.nextInt()
            isSet1 = true
          }
        }

      }
    }
    reader.endObject()
    if (!isSet1) {
      builder = builder.appendNullableError("totalCount")
    }
    // Non-null only when totalCount was never set. The reader path is appended before the
    // exception is thrown.
    builder?.append(" (at path ")?.append(reader.path)?.append(')')?.let {
      throw JsonDataException(it.toString())
    }
    return AlertListResponse(
        alerts = alerts,
        totalCount = totalCount
    )
  }
}
