/*
 * Converts Schedule to and from a JSON object holding a timeline list and a timeZoneMyOnCall
 * string. The list is handled by an adapter for List<Timeline>, obtained from the Moshi instance
 * at construction. The string is read and written directly. fromJson requires both values and
 * throws JsonDataException naming each missing one together with the reader path.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiScheduleJsonAdapter(moshi: Moshi) : NamedJsonAdapter<com.brinolix.opsgenie.domain.model.Schedule>("KotshiJsonAdapter(Schedule)") {
  /**
   * Obtained once per adapter instance. The "timeline" argument is the field name Moshi uses in
   * its own messages about this adapter.
   */
  private val timelineAdapter: JsonAdapter<List<Timeline>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Timeline::class.java), emptySet(),
      "timeline")

  private val options: JsonReader.Options = JsonReader.Options.of("timeline", "timeZoneMyOnCall")

  @Suppress("UNCHECKED_CAST") override fun toJson(mutableWriter: JsonWriter, value_: com.brinolix.opsgenie.domain.model.Schedule?) {
    if (value_ == null) {
      mutableWriter.nullValue()
      return
    }
    var writer = mutableWriter
    writer = writer.beginObject()
    writer.name("timeline")
    timelineAdapter.toJson(writer, value_.timeline)
    writer.name("timeZoneMyOnCall")
    writer.value(value_.timeZoneMyOnCall)
    writer = writer.endObject()
  }

  @Suppress("UNCHECKED_CAST") override fun fromJson(mutableReader: JsonReader): com.brinolix.opsgenie.domain.model.Schedule?
      {
    if (mutableReader.peek() === JsonReader.Token.NULL) {
      return mutableReader.nextNull<com.brinolix.opsgenie.domain.model.Schedule>()
    }
    var reader = mutableReader
    var mutableTimeline: List<Timeline>? = null
    var mutableTimeZoneMyOnCall: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter consumes the whole array value. Whatever it returns is stored, and a
        // null result is caught by the required-field check below.
        0 -> mutableTimeline = timelineAdapter.fromJson(reader)
        1 -> if (reader.peek() === JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          mutableTimeZoneMyOnCall = reader.nextString()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var errorBuilder: StringBuilder? = null
    // Both values are required. When neither is present, the message names timeline first and then
    // timeZoneMyOnCall.
    if (mutableTimeline == null) {
      errorBuilder = errorBuilder.appendNullableError("timeline")
    }
    if (mutableTimeZoneMyOnCall == null) {
      errorBuilder = errorBuilder.appendNullableError("timeZoneMyOnCall")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(errorBuilder.toString())
    }
    return Schedule(
      timeline = mutableTimeline!!,
      timeZoneMyOnCall = mutableTimeZoneMyOnCall!!
    )
  }
}
