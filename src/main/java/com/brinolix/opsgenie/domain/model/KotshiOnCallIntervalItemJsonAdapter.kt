/*
 * Converts OnCallIntervalItem to and from a JSON object with seven keys, all optional. A missing
 * key or a JSON null leaves the property null, and no check follows. The two times go through
 * boxed Double adapters from Moshi and the user list through a list adapter. The formatted
 * strings, rotationId and next are read directly from the reader. Writing emits all seven keys in
 * the order of the options table.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

class KotshiOnCallIntervalItemJsonAdapter(moshi: Moshi) : NamedJsonAdapter<OnCallIntervalItem>("KotshiJsonAdapter(OnCallIntervalItem)") {
  /**
   * Asking for the object type java.lang.Double gives a nullable adapter, so a JSON null maps to
   * null; the primitive double adapter would reject it.
   */
  private val endTimeAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, setOf(), "endTime")

  private val onCallUsersAdapter: JsonAdapter<List<OnCallUser>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OnCallUser::class.java), setOf(), "onCallUsers")

  /**
   * A separate adapter of the same type, resolved by Moshi in the same way as the one for endTime.
   */
  private val startTimeAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, setOf(), "startTime")

  /**
   * The position of each name here is the index that selectName returns, so the when-branches
   * below must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "endTime",
      "endTimeFormatted",
      "onCallUsers",
      "rotationId",
      "startTime",
      "startTimeFormatted",
      "next")

  override fun toJson(writer: JsonWriter, value: OnCallIntervalItem?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("endTime")
    endTimeAdapter.toJson(writer, value.endTime)
    writer.name("endTimeFormatted")
    writer.value(value.endTimeFormatted)
    writer.name("onCallUsers")
    onCallUsersAdapter.toJson(writer, value.onCallUsers)
    writer.name("rotationId")
    writer.value(value.rotationId)
    writer.name("startTime")
    startTimeAdapter.toJson(writer, value.startTime)
    writer.name("startTimeFormatted")
    writer.value(value.startTimeFormatted)
    writer.name("next")
    writer.value(value.next)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OnCallIntervalItem? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<OnCallIntervalItem>()
    }
    var endTime: Double? = null
    var endTimeFormatted: String? = null
    var onCallUsers: List<OnCallUser>? = null
    var rotationId: String? = null
    var startTime: Double? = null
    var startTimeFormatted: String? = null
    var next: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Delegated to the adapter, which handles a JSON null itself, so no peek check is needed
          // here, unlike the string fields.
          endTime = endTimeAdapter.fromJson(reader)
        }
        1 -> {
          // Skipping a null keeps endTimeFormatted null rather than failing in nextString.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            endTimeFormatted = reader.nextString()
          }
        }
        2 -> {
          onCallUsers = onCallUsersAdapter.fromJson(reader)
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            rotationId = reader.nextString()
          }
        }
        4 -> {
          startTime = startTimeAdapter.fromJson(reader)
        }
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            startTimeFormatted = reader.nextString()
          }
        }
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextBoolean accepts only true or false, so any other non-null token makes the read
            // throw.
            next = reader.nextBoolean()
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is checked, so every constructor argument may be null, and {} yields an item with
    // all seven properties null.
    return OnCallIntervalItem(
        endTime = endTime,
        endTimeFormatted = endTimeFormatted,
        onCallUsers = onCallUsers,
        rotationId = rotationId,
        startTime = startTime,
        startTimeFormatted = startTimeFormatted,
        next = next
    )
  }
}
