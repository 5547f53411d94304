/*
 * Converts OnCallIntervalInfo to and from a JSON object holding only "schedules", a list whose
 * elements are handled by the Moshi adapter for OnCallIntervalSchedule. A missing key is not an
 * error: an absent key or a JSON null leaves schedules null, and unknown keys are skipped.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

class KotshiOnCallIntervalInfoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<OnCallIntervalInfo>("KotshiJsonAdapter(OnCallIntervalInfo)") {
  /**
   * The list type is built at runtime with Types so Moshi can pick the element adapter. It is
   * nullable, so a null value passes through.
   */
  private val schedulesAdapter: JsonAdapter<List<OnCallIntervalSchedule>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OnCallIntervalSchedule::class.java), setOf(), "schedules")

  private val options: JsonReader.Options = JsonReader.Options.of(
      "schedules")

  override fun toJson(writer: JsonWriter, value: OnCallIntervalInfo?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("schedules")
    schedulesAdapter.toJson(writer, value.schedules)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OnCallIntervalInfo? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<OnCallIntervalInfo>()
    }
    var schedules: List<OnCallIntervalSchedule>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If "schedules" appears more than once, the last value wins.
          schedules = schedulesAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With no required-field check, an empty object {} yields an instance whose schedules is null.
    return OnCallIntervalInfo(
        schedules = schedules
    )
  }
}
