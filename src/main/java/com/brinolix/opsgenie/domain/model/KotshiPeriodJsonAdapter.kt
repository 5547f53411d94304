/*
 * Converts Period objects to and from JSON objects through Moshi, with the short keys "st" and
 * "et" holding the start and end times. Writing emits all seven keys in a fixed order and hands
 * the schedule list and the PeriodType to adapters built from the Moshi instance. Reading fills
 * nullable locals by key and skips unknown keys. It then builds the Period with no required
 * fields.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

public class KotshiPeriodJsonAdapter(
  moshi: Moshi
) : NamedJsonAdapter<Period>("KotshiJsonAdapter(Period)") {
  /**
   * Created once, from the parameterized List<String> type, and reused for every read and write of
   * "schedules".
   */
  private val schedulesAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "schedules")

  private val typeAdapter: JsonAdapter<PeriodType?> = moshi.adapter(PeriodType::class.java,
      emptySet(), "type")

  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order; for example "type" sits at index 5 and reaches the PeriodType
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recipientLabel", "st",
      "fromUser", "schedules", "recipient", "type", "et")

  public override fun toJson(writer: JsonWriter, value: Period?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("recipientLabel")
    writer.value(value.recipientLabel)
    writer.name("st")
    writer.value(value.st)
    writer.name("fromUser")
    writer.value(value.fromUser)
    writer.name("schedules")
    schedulesAdapter.toJson(writer, value.schedules)
    writer.name("recipient")
    writer.value(value.recipient)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("et")
    writer.value(value.et)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Period? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var recipientLabel: String? = null
    var startTime: Long? = null
    var fromUser: String? = null
    var schedules: List<String>? = null
    var recipient: String? = null
    var type: PeriodType? = null
    var endTime: Long? = null
    reader.beginObject()
    // Keys may come in any order, and a repeated key overwrites the earlier value. A JSON null is
    // skipped with continue, though, so it leaves any value already read in place.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          recipientLabel = reader.nextString()
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          startTime = reader.nextLong()
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          fromUser = reader.nextString()
        }
        3 -> {
          // There is no null check here: a null token goes straight to schedulesAdapter, which
          // decides the result.
          schedules = schedulesAdapter.fromJson(reader)
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          recipient = reader.nextString()
        }
        5 -> {
          type = typeAdapter.fromJson(reader)
        }
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          endTime = reader.nextLong()
        }
        -1 -> {
          // An unrecognised key (-1) has both its name and its value consumed, so extra fields in
          // the input do not stop the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are positional, so "st" fills the second parameter and "et" the last; any key
    // absent from the input stays null.
    return Period(recipientLabel, startTime, fromUser, schedules, recipient, type, endTime)
  }
}
