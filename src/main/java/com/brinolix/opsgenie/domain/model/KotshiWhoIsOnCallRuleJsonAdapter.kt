/*
 * Converts WhoIsOnCallRule objects to and from JSON objects with eight fixed keys. Writing emits
 * every key in a set order. Reading walks the object key by key and stores each value in its own
 * local. Once the object is closed, one pass checks that every key was found before the rule is
 * built. The notify list and both dates go through adapters fetched from the given Moshi when the
 * adapter is constructed.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

public class KotshiWhoIsOnCallRuleJsonAdapter(moshi: Moshi) : NamedJsonAdapter<WhoIsOnCallRule>("KotshiJsonAdapter(WhoIsOnCallRule)") {
  /**
   * Built once per adapter instance and reused on every call; the trailing name only labels
   * Moshi's error messages.
   */
  private val notifyAdapter: JsonAdapter<List<WhoIsOnCallNotify>> = moshi.adapter(Types.newParameterizedType(List::class.java, WhoIsOnCallNotify::class.java), emptySet(), "notify")

  private val startDateAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "startDate")

  private val endDateAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "endDate")

  /**
   * Positions in this list are the branch numbers used by fromJson, so reordering names means
   * renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "notify", "rotationType", "rotationPeriod",
      "startDate", "endDate", "name", "custom")

  /**
   * A null rule is written as JSON null; otherwise the keys are written in the same order as the
   * options list.
   */
  public override fun toJson(writer: JsonWriter, value: WhoIsOnCallRule?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("id")
      writer.value(value.id)
      writer.name("notify")
      notifyAdapter.toJson(writer, value.notify)
      writer.name("rotationType")
      writer.value(value.rotationType)
      writer.name("rotationPeriod")
      writer.value(value.rotationPeriod)
      writer.name("startDate")
      startDateAdapter.toJson(writer, value.startDate)
      writer.name("endDate")
      endDateAdapter.toJson(writer, value.endDate)
      writer.name("name")
      writer.value(value.name)
      writer.name("custom")
      writer.value(value.custom)
      writer.endObject()
    }
  }

  /**
   * Returns null for a top-level JSON null. Otherwise it consumes the whole object, then throws
   * JsonDataException naming every required key that was absent or null.
   */
  public override fun fromJson(reader: JsonReader): WhoIsOnCallRule? {
    var id: String? = null
    var notify: List<WhoIsOnCallNotify>? = null
    var rotationType: String? = null
    // Int and Boolean locals cannot use null to mean "not seen", so a separate flag records
    // whether a real value was read.
    var rotationPeriodSet: Boolean = false
    var rotationPeriod: Int = 0
    var startDate: Double? = null
    var endDate: Double? = null
    var name: String? = null
    var customSet: Boolean = false
    var custom: Boolean = false

    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is consumed but leaves id null, and the check after the loop reports it as
          // missing.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            id = reader.nextString()
          }
        }
        1 -> {
          // If the list adapter yields null, notify stays null and is reported after the loop.
          notify = notifyAdapter.fromJson(reader)
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            rotationType = reader.nextString()
          }
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            rotationPeriod = reader.nextInt()
            rotationPeriodSet = true
          }
        }
        4 -> {
          startDate = startDateAdapter.fromJson(reader)
        }
        5 -> {
          endDate = endDateAdapter.fromJson(reader)
        }
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            name = reader.nextString()
          }
        }
        7 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            custom = reader.nextBoolean()
            customSet = true
          }
        }
        -1 -> {
          // Unknown keys return -1 and need both their name and value skipped, so the reader stays
          // positioned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors accumulate so that a single exception lists every problem; an object lacking both id
    // and custom reports both names.
    var error: StringBuilder? = null
    if (id == null) {
      error = error.appendNullableError("id")
    }
    if (notify == null) {
      error = error.appendNullableError("notify")
    }
    if (rotationType == null) {
      error = error.appendNullableError("rotationType")
    }
    // A "rotationPeriod": null never sets the flag, so it fails here even though the local already
    // holds 0.
    if (!rotationPeriodSet) {
      error = error.appendNullableError("rotationPeriod")
    }
    if (startDate == null) {
      error = error.appendNullableError("startDate")
    }
    if (endDate == null) {
      error = error.appendNullableError("endDate")
    }
    if (name == null) {
      error = error.appendNullableError("name")
    }
    if (!customSet) {
      error = error.appendNullableError("custom")
    }
    if (error != null) {
      error.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(error.toString())
    }
    // The !! operators cannot throw here, because every null case was rejected above.
    return WhoIsOnCallRule(id = id!!, notify = notify!!, rotationType = rotationType!!, rotationPeriod =
        rotationPeriod, startDate = startDate!!, endDate = endDate!!, name = name!!, custom = custom)
  }
}
