/*
 * Converts ScheduleWithTime to and from a JSON object with three strings (scheduleName,
 * startTimeFormatted and endTimeFormatted) and two numbers (startTime and endTime). The strings
 * are read and written directly, while the numbers go through Double adapters from the Moshi
 * instance. Every field may be null, so fromJson never throws for absent keys; any field not read
 * stays null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

class KotshiScheduleWithTimeJsonAdapter(moshi: Moshi) : NamedJsonAdapter<com.brinolix.opsgenie.domain.model.ScheduleWithTime>("KotshiJsonAdapter(ScheduleWithTime)") {
  /**
   * javaObjectType requests java.lang.Double rather than the primitive double, matching the
   * nullable Double fields read and written through this adapter.
   */
  private val startTimeAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "startTime")

  private val endTimeAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "endTime")

  private val options: JsonReader.Options = JsonReader.Options.of("scheduleName",
      "startTimeFormatted", "endTimeFormatted", "startTime", "endTime")

  @Suppress("UNCHECKED_CAST") override fun toJson(mutableWriter: JsonWriter, value_: com.brinolix.opsgenie.domain.model.ScheduleWithTime?) {
    if (value_ == null) {
      mutableWriter.nullValue()
      return
    }
    var writer = mutableWriter
    writer = writer.beginObject()
    writer.name("scheduleName")
    writer.value(value_.scheduleName)
    writer.name("startTimeFormatted")
    writer.value(value_.startTimeFormatted)
    writer.name("endTimeFormatted")
    writer.value(value_.endTimeFormatted)
    writer.name("startTime")
    startTimeAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    endTimeAdapter.toJson(writer, value_.endTime)
    writer = writer.endObject()
  }

  @Suppress("UNCHECKED_CAST") override fun fromJson(mutableReader: JsonReader): com.brinolix.opsgenie.domain.model.ScheduleWithTime?
      {
    if (mutableReader.peek() === JsonReader.Token.NULL) {
      return mutableReader.nextNull<com.brinolix.opsgenie.domain.model.ScheduleWithTime>()
    }
    var reader = mutableReader
    var mutableScheduleName: String? = null
    var mutableStartTimeFormatted: String? = null
    var mutableEndTimeFormatted: String? = null
    var mutableStartTime: Double? = null
    var mutableEndTime: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each string branch drops a JSON null. Because the locals start as null, this has the
        // same effect as storing null.
        0 -> if (reader.peek() === JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          mutableScheduleName = reader.nextString()
        }
        1 -> if (reader.peek() === JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          mutableStartTimeFormatted = reader.nextString()
        }
        2 -> if (reader.peek() === JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          mutableEndTimeFormatted = reader.nextString()
        }
        // The adapter reads the whole value, so {"startTime": 1.5} stores 1.5.
        3 -> mutableStartTime = startTimeAdapter.fromJson(reader)
        4 -> mutableEndTime = endTimeAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There is no required-field check here: an empty object {} yields a ScheduleWithTime with all
    // five fields null.
    return ScheduleWithTime(
      scheduleName = mutableScheduleName,
      startTimeFormatted = mutableStartTimeFormatted,
      endTimeFormatted = mutableEndTimeFormatted,
      startTime = mutableStartTime,
      endTime = mutableEndTime
    )
  }
}
